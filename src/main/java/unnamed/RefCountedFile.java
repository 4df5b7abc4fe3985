/*
 * Wraps a RandomAccessFile shared by slice sources. The lock guards the closed flag and the slice
 * count, and the object's monitor serializes direct file calls. Close marks the wrapper closed,
 * but the file is closed only if no slices were opened.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {

    public boolean closed;
    /**
     * Incremented for each slice. Only zero lets close release the file here.
     */
    public int refCount;
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile file;

    public RefCountedFile(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    /**
     * Fails with IllegalStateException after close. Otherwise it counts the new slice before
     * building it, outside the lock.
     */
    public final FileHandleSource openSlice(long sliceSize) {
        this.lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.refCount++;
        } finally {
            this.lock.unlock();
        }
        return new FileHandleSource(this, sliceSize);
    }

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        int i;
        try {
            // Repeated calls return early, so the file is closed at most once from here.
            if (this.closed) {
                return;
            }
            this.closed = true;
            i = this.refCount;
        } finally {
            reentrantLock.unlock();
        }
        // The file stays open while slices still reference it.
        if (i != 0) {
            return;
        }
        // The monitor keeps close from running at the same time as a length read in size.
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                // An IOException from closing is rethrown unchecked.
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Checks the closed flag under the lock, then reads the length under the monitor. A close
     * between the two steps can still reach the file.
     */
    public final long size() throws IOException {
        this.lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            this.lock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
