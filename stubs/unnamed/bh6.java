// Stand-in: media3's "atom too small" MP4 sniff result under its obfuscated name.
package unnamed;

public final class bh6 implements SniffFailureKind {
    /** 5: an MP4 atom too small to hold its header (a sniff failure). */
    public final byte kind;

    public bh6(byte kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
