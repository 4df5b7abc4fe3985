/*
 * Discards written bytes and only adds up how many were passed in, keeping the running total in
 * the public long count field.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override
    public final void write(byte[] b, int offset, int length) {
        // The negative-sum test catches int overflow of offset plus length.
        if (offset < 0 || offset > b.length || length < 0 || (offset + length) > b.length || (offset + length) < 0)
            throw new IndexOutOfBoundsException();

        this.count += (long) length;
    }

    @Override
    public final void write(byte[] b) {
        this.count += (long)b.length;
    }

    @Override
    public final void write(int b) {
        this.count += 1L;
    }
}
