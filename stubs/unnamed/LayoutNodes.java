// Stand-in: ComposeUiNode.Companion.Constructor under the name PlayerSelectionContent uses.
package unnamed;

public final class LayoutNodes {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory();
}
