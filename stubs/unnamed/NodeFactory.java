// Stand-in: ComposeUiNode.Constructor under the name PlayerSelectionContent uses.
package unnamed;

/** NodeConstructor under PlayerSelectionContent's name. */
public final class NodeFactory extends NodeConstructor {
}
