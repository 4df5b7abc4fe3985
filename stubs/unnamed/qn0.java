// Stand-in: the composer constants under their obfuscated name: a is what a new slot reads.
package unnamed;

public final class qn0 {
    public static final bh6 a = new bh6();
}
