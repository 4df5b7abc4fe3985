// Stand-in: Composer.Empty (what a new slot reads) under its obfuscated type name.
package unnamed;

public final class bh6 {
    @Override
    public String toString() {
        return "Empty";
    }
}
