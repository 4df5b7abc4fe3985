/*
 * Immutable audio layout record, persisted as a fixed 24-byte big-endian file. It holds two ints,
 * sample rate then channel count, followed by two longs, start offset then length. read and write
 * must keep this exact field order, since the file stores no names. equals and hashCode use all
 * four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class StorageRecord {
    public final int sampleRate;
    public final int channelCount;
    public final long startOffset;
    public final long length;

    public StorageRecord(int sampleRate, int channelCount, long startOffset, long length) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.startOffset = startOffset;
        this.length = length;
    }

    /**
     * Reads the values in write order. A file shorter than 24 bytes ends in EOFException, and
     * trailing bytes are ignored.
     */
    public static StorageRecord read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            return new StorageRecord(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    /**
     * Deletes any previous file first without checking the result, then writes the four values.
     * Try-with-resources closes the stream even when a write fails.
     */
    public final void write(File file) throws IOException {
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.sampleRate);
            dataOutputStream.writeInt(this.channelCount);
            dataOutputStream.writeLong(this.startOffset);
            dataOutputStream.writeLong(this.length);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean x;
            if (obj != null && obj instanceof StorageRecord) {
                StorageRecord storageRecord = (StorageRecord) obj;
                // Compares in a different order from the declarations but covers all four fields.
                if (this.channelCount != storageRecord.channelCount || this.startOffset != storageRecord.startOffset || this.sampleRate != storageRecord.sampleRate || this.length != storageRecord.length) {
                    x = false;
                } else {
                    x = true;
                }
                return x;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields equals compares, so equal records share a hash.
        return Objects.hash(Integer.valueOf(this.channelCount), Long.valueOf(this.startOffset), Integer.valueOf(this.sampleRate), Long.valueOf(this.length));
    }
}
