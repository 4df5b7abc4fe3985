// Stand-in: kotlin.Unit under its obfuscated name.
package unnamed;

public final class lc6 {
    public static final lc6 a = new lc6();
}
