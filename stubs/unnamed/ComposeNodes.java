// Stand-in: ComposeUiNode.Companion.Constructor under the name the Java files use.
package unnamed;

public final class ComposeNodes {
    public static final NodeConstructor applierFactory = new NodeConstructor();
}
