/*
 * Abstract base for a sample reader that holds buffering, timing and seek state and leaves
 * per-sample parsing to readSample. reset switches between two states and restores the timing
 * fields. readFirstTimestamp peeks at a frame header and rewinds the scanner afterwards.
 */
package unnamed;

public abstract class StreamExtractor {
    public final PacketAssembler sampleBuffer = new PacketAssembler();
    public SampleOutput extractor;
    public OutputSink reader;
    public StreamSeeker seeker;
    public byte state;
    public long startTimeUs;
    public long durationUs;
    public long globalTimeUs;
    public long pendingTime;
    public boolean seekPending;
    public boolean released;
    public int bufferSize;
    public TextStyleSpec scratch = new TextStyleSpec((byte) 21, false);

    public void setGlobalTime(long timeUs) {
        globalTimeUs = timeUs;
    }

    /**
     * Returns -1 unless the first byte is 0xFF. Otherwise it takes the top four bits of the third
     * byte; for 6 or 7 it skips four bytes and an encoded long before MediaUtil.readBlockSize. For
     * example, a third byte of 0x7C gives 7.
     */
    public long readFirstTimestamp(ByteScanner scanner) {
        byte[] data = scanner.data;
        if (data[0] != -1) {
            return -1L;
        }
        int first = (data[2] & 255) >> 4;
        if (first == 6 || first == 7) {
            scanner.skipBytes(4);
            scanner.readEncodedLong();
        }
        long blockSize = MediaUtil.readBlockSize(first, scanner);
        // Rewinds to the start so later reads see the whole header again.
        scanner.setPosition(0);
        return blockSize;
    }

    /**
     * true returns to state 0 and also clears the duration and the scratch spec; false moves to
     * state 1 and keeps them. Both set the start time to -1 and the global time to 0.
     */
    public void reset(boolean toLimited) {
        if (toLimited) {
            scratch = new TextStyleSpec((byte) 21, false);
            durationUs = 0L;
            state = 0;
        } else {
            state = 1;
        }
        startTimeUs = -1L;
        globalTimeUs = 0L;
    }

    /**
     * Subclasses parse one sample from scanner at position into spec and signal problems by
     * throwing ErrorUtils.
     */
    public abstract boolean readSample(ByteScanner scanner, long position, TextStyleSpec spec) throws ErrorUtils;

}
