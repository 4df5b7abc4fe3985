/*
 * Deferred layout step for one PlacementDelegate, performed by run with the kind byte choosing the
 * work. Kind 0 measures the node's outer coordinator against its pending constraints. Kind 1
 * places the node's children and updates their place orders and alignment-line flags. Any other
 * kind places the node itself at its stored position and z index. Node and kind are fixed at
 * construction, so an instance always performs the same step.
 */
package unnamed;

import kotlin.Unit;

public final class NodeLayoutTask
        implements
        ComposableBlock {
  public NodeLayoutTask(
          PlacementDelegate node,
          byte kind) {
    this.kind = kind;
    this.node = node;
  }

  /**
   * Returns Unit for every kind; placedBefore is only used by kind 1.
   */
  @Override
  public final Object run() {
    final byte kind;
    kind = this.kind;
    NodeSet placedBefore = null;
    final Unit unit;
    unit = Unit.INSTANCE;
    final PlacementDelegate node;
    node = this.node;
    switch (kind) {
      case 0: {
        node.layoutDelegate.getOuterCoordinator()
                .measure(node.pendingConstraints);
        return unit;
      }
      case 1: {
        final LayoutNodeDelegate delegate = node.layoutDelegate;
        int index = 0;
        // Restarts the child order counter for this placement pass.
        delegate.nextChildPlaceOrder = 0;
        final LayoutTreeNode layoutNode = delegate.layoutNode;
        final NodeVector children = layoutNode.getChildren();
        final Object[] content = children.content;
        final int size = children.size;
        for (
                int i = 0;
                (i < size);
            ++i) {
          final PlacementDelegate child = ((LayoutTreeNode) content[i]).layoutDelegate.placementDelegate;
          child.previousPlaceOrder = child.placeOrder;
          // Integer.MAX_VALUE marks a child with no order yet; any child still holding it after
          // placeChildren is handled as unplaced below.
          child.placeOrder = Integer.MAX_VALUE;
          child.placedByParent = false;
          // A child used only in the layout block is reset to NotUsed before placeChildren runs
          // again.
          if ((child.usageByParent == ParentUsage.InLayoutBlock)) {
            child.usageByParent = ParentUsage.NotUsed;
          }
        }
        final NodeVector children2 = layoutNode.getChildren();
        final Object[] content2 = children2.content;
        final int size2 = children2.size;
        for (
                int j = 0;
                (j < size2);
            ++j) {
          ((LayoutTreeNode) content2[j]).layoutDelegate.placementDelegate.alignmentLines.usedByParent = false;
        }
        // Children whose inner coordinator was already flagged placedUnderParent are collected,
        // then every child takes this node's flag while placeChildren runs. The set is created
        // only on the first flagged child, so it stays null when there are none.
        final NodeList childList = (NodeList) layoutNode.getChildList();
        final int count = ((NodeVector) childList.vector).size;
        for (
                int k = 0;
                (k < count);
            ++k) {
          final LayoutTreeNode child = (LayoutTreeNode) childList.get(k);
          if (((NodeCoordinator) child.nodes.innerCoordinator).placedUnderParent) {
            if ((placedBefore == null)) {
              placedBefore = new NodeSet();
            }
            placedBefore.add(child);
          }
          ((NodeCoordinator) child.nodes.innerCoordinator).placedUnderParent = node.innerCoordinator().placedUnderParent;
        }
        // placeChildren runs after all the resets above, so the orders and flags it sets are not
        // overwritten by them.
        node.innerCoordinator().getMeasureResult()
                .placeChildren();
        final NodeList childList2 = (NodeList) layoutNode.getChildList();
        final int count2 = ((NodeVector) childList2.vector).size;
        // Restores each child's flag to whether it was in placedBefore. With two children where
        // only the first was flagged, the first ends true and the second false, whatever the
        // node's own flag is.
        for (
                int l = 0;
                (l < count2);
            ++l) {
          final LayoutTreeNode child = (LayoutTreeNode) childList2.get(l);
          boolean placed = false;
          if ((placedBefore != null)) {
            placed = placedBefore.contains(child);
          }
          ((NodeCoordinator) child.nodes.innerCoordinator).placedUnderParent = placed;
        }
        final NodeVector children3 = layoutNode.getChildren();
        final Object[] content3 = children3.content;
        final int size3 = children3.size;
        for (
                int n = 0;
                (n < size3);
            ++n) {
          final LayoutTreeNode child = (LayoutTreeNode) content3[n];
          final LayoutNodeDelegate childDelegate = child.layoutDelegate;
          // Any change, such as a child's order going from 3 to 1, invalidates both z order and
          // draw order.
          if ((childDelegate.placementDelegate.previousPlaceOrder != child.getPlaceOrder())) {
            layoutNode.invalidateZOrder();
            layoutNode.invalidateDrawOrder();
            // A child that was not placed during this pass is marked as not placed
            if ((child.getPlaceOrder() == Integer.MAX_VALUE)) {
              // When lookahead is active or the child has a lookahead root, its lookahead
              // placement is also marked unplaced; lookaheadPlacement must be non-null in that
              // case.
              if (childDelegate.lookaheadActive || LayoutNodeChecks.hasLookaheadRoot(child)) {
                final LookaheadPassDelegate lookahead = childDelegate.lookaheadPlacement;
                lookahead.getClass();
                lookahead.markPlaced(false);
              }
              childDelegate.placementDelegate.markNotPlaced();
            }
          }
        }
        final NodeVector children4 = layoutNode.getChildren();
        final Object[] content4 = children4.content;
        final int size4 = children4.size;
        // index, still 0 from its declaration, walks the children once more to copy this pass's
        // usedByParent into previouslyUsedByParent.
        for (
                ;
                (index < size4);
            ++index) {
          final AlignmentLinesState lines = ((LayoutTreeNode) content4[index]).layoutDelegate.placementDelegate.alignmentLines;
          lines.previouslyUsedByParent = lines.usedByParent;
        }
        return unit;
      }
      default: {
        final LayoutNodeDelegate delegate = node.layoutDelegate;
        final LookaheadDelegate lookahead = delegate.getOuterCoordinator().lookaheadDelegate;
        PlacementScope placementScope;
        // The placement scope comes from the lookahead delegate when the outer coordinator has
        // one, otherwise from the owner view of the layout node.
        if ((lookahead != null)) {
          placementScope = lookahead.placementScope;
        } else {
          placementScope = ((AndroidOwnerView) OwnerLookup.requireOwner(delegate.layoutNode)).getPlacementScope();
        }
        final Invokable layerBlock = node.layerBlock;
        if ((layerBlock == null)) {
          final Placeable placeable = delegate.getOuterCoordinator();
          final long position = node.position;
          final float zIndex = node.zIndex;
          // Both branches register the placeable before placing it and add apparentToRealOffset to
          // the position; they differ only in whether layerBlock is passed.
          placementScope.registerPlaceable(placeable);
          placeable.placeAt(IntOffsets.plus(position,
                  placeable.apparentToRealOffset),
                  zIndex,
                  null);
        } else {
          final Placeable placeable = delegate.getOuterCoordinator();
          final long position = node.position;
          final float zIndex = node.zIndex;
          placementScope.registerPlaceable(placeable);
          placeable.placeAt(IntOffsets.plus(position,
                  placeable.apparentToRealOffset),
                  zIndex,
                  layerBlock);
        }
        return unit;
      }
    }
  }

  /**
   * 0 measures, 1 places children, and any other value places the node itself.
   */
  public final byte kind;

  /**
   * Read at run time, so the constraints, position, z index and layer block used are those current
   * when run is called.
   */
  public final PlacementDelegate node;
}
