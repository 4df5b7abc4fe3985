// Stand-in: ComposeUiNode.Companion under its obfuscated name; only its presence is checked.
package unnamed;

public final class kn0 {
    public static final kn0 d = new kn0();
}
