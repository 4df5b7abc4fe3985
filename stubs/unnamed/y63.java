// Stand-in: ComposeUiNode.Companion.Constructor under its obfuscated name.
package unnamed;

public final class y63 {
    public static final n21 m0 = new n21();
}
