// Stand-in: Composer.Empty (what a new slot reads) under its obfuscated type name; the same name is media3's "atom too small" sniff result.
package unnamed;

public final class bh6 implements qm5 {
    /** 0 the empty marker; 5 an MP4 atom too small to hold its header (a sniff failure). */
    public final byte kind;

    public bh6() {
        this((byte) 0);
    }

    public bh6(byte kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
