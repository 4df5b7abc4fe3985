// Stand-in: Compose UI's LayoutNode internals (LayoutNode, LayoutNodeLayoutDelegate with its MeasurePassDelegate and
// LookaheadPassDelegate, NodeCoordinator, the owner and its placement scope, MutableVector, MutableScatterSet) under the
// names NodeLayoutTask uses: a small layout tree in which a node measures with its measure policy and places its
// children in the order its measure result places them. NodeLayoutTask is the measure pass delegate's measure (kind 0),
// layout-children (kind 1) and place-outer-coordinator (kind 2) step.
package unnamed

/** MutableVector: its backing array and size. */
class NodeVector(@JvmField val content: Array<Any?>, @JvmField val size: Int)

/** The children as a list over their vector. */
class NodeList(@JvmField val vector: NodeVector) {
    fun get(index: Int): Any? = vector.content[index]
}

/** MutableScatterSet of nodes. */
class NodeSet : HashSet<Any?>()

/** Whether the parent read the node's alignment lines in this pass and in the one before. */
class AlignmentLinesState {
    @JvmField var usedByParent = false
    @JvmField var previouslyUsedByParent = false
}

/** A node's measure policy, and its result: the size and the block that places the children. */
fun interface TreeMeasurePolicy {
    fun measure(node: LayoutTreeNode, constraints: Long): TreeMeasureResult
}

class TreeMeasureResult(@JvmField val width: Int, @JvmField val height: Int, private val placement: Runnable) {
    fun placeChildren() = placement.run()
}

/** A node's coordinator (its inner and outer one here): measures with the node's policy and is placed by the node. */
class NodeCoordinator(private val layoutNode: LayoutTreeNode) : Placeable() {
    /** Placed under the motion frame of reference of its parent. */
    @JvmField var placedUnderParent = false
    @JvmField var lookaheadDelegate: LookaheadDelegate? = null
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    @JvmField var layerBlock: Invokable? = null
    private var measureResult: TreeMeasureResult? = null

    fun measure(constraints: Long): Placeable {
        val result = layoutNode.measurePolicy.measure(layoutNode, constraints)
        measureResult = result
        width = result.width
        height = result.height
        return this
    }

    fun getMeasureResult(): TreeMeasureResult = checkNotNull(measureResult) { "Asking for measurement result of unmeasured layout" }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Invokable?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}

/** PlacementScope: placing a coordinator through it hands on the scope's motion frame of reference. */
class PlacementScope(@JvmField val placedUnderParent: Boolean) {
    fun registerPlaceable(placeable: Placeable) {
        if (placeable is NodeCoordinator) placeable.placedUnderParent = placedUnderParent
    }
}

/** The owner (AndroidComposeView) with its root placement scope, and how a node finds it. */
class AndroidOwnerView {
    val placementScope = PlacementScope(false)
}

object OwnerLookup {
    @JvmStatic fun requireOwner(node: LayoutTreeNode): Any = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}

object LayoutNodeChecks {
    @JvmStatic fun hasLookaheadRoot(node: LayoutTreeNode) = node.lookaheadRoot != null
}

/** A lookahead coordinator's placement scope, and the lookahead pass delegate's placed flag. */
class LookaheadDelegate(@JvmField val placementScope: PlacementScope)

class LookaheadPassDelegate {
    @JvmField var isPlaced = false
    fun markPlaced(placed: Boolean) { isPlaced = placed }
}

/** The node chain: here one coordinator, the node's inner and outer one. */
class NodeChain(@JvmField val innerCoordinator: NodeCoordinator)

/** LayoutNode: its children, owner, coordinators and layout delegate. */
class LayoutTreeNode(@JvmField val measurePolicy: TreeMeasurePolicy) {
    private val childNodes = ArrayList<LayoutTreeNode>()
    @JvmField var parent: LayoutTreeNode? = null
    @JvmField var owner: AndroidOwnerView? = null
    @JvmField var lookaheadRoot: LayoutTreeNode? = null
    @JvmField val nodes = NodeChain(NodeCoordinator(this))
    @JvmField val layoutDelegate = LayoutNodeDelegate(this)
    @JvmField var zSortedChildrenInvalidated = false
    @JvmField var drawOrderInvalidated = false

    val children: NodeVector get() = NodeVector(childNodes.toTypedArray(), childNodes.size)
    val childList: Any get() = NodeList(children)
    val placeOrder: Int get() = layoutDelegate.placementDelegate.placeOrder

    fun insert(child: LayoutTreeNode) {
        childNodes.add(child)
        child.parent = this
        child.owner = owner
    }

    fun invalidateZOrder() { zSortedChildrenInvalidated = true }
    fun invalidateDrawOrder() { drawOrderInvalidated = true }
}

/** LayoutNodeLayoutDelegate: the measure pass delegate, the lookahead one, and the order the next placed child takes. */
class LayoutNodeDelegate(@JvmField val layoutNode: LayoutTreeNode) {
    @JvmField var nextChildPlaceOrder = 0
    @JvmField val placementDelegate = PlacementDelegate(this)
    @JvmField var lookaheadActive = false
    @JvmField var lookaheadPlacement: LookaheadPassDelegate? = null

    val outerCoordinator: NodeCoordinator get() = layoutNode.nodes.innerCoordinator
}

/** MeasurePassDelegate: measure runs NodeLayoutTask kind 0; placeAt takes the parent's next place order, then kinds 2 and 1. */
class PlacementDelegate(@JvmField val layoutDelegate: LayoutNodeDelegate) : Placeable() {
    @JvmField var pendingConstraints = 0L
    @JvmField var previousPlaceOrder = Int.MAX_VALUE
    @JvmField var placeOrder = Int.MAX_VALUE
    @JvmField var placedByParent = false
    @JvmField var usageByParent = ParentUsage.NotUsed
    @JvmField val alignmentLines = AlignmentLinesState()
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    @JvmField var layerBlock: Invokable? = null
    @JvmField var isPlaced = false
    private val measureBlock = NodeLayoutTask(this, 0)
    private val layoutChildrenBlock = NodeLayoutTask(this, 1)
    private val placeOuterCoordinatorBlock = NodeLayoutTask(this, 2)

    fun innerCoordinator(): NodeCoordinator = layoutDelegate.layoutNode.nodes.innerCoordinator

    fun measure(constraints: Long): Placeable {
        pendingConstraints = constraints
        measureBlock.run()
        width = layoutDelegate.outerCoordinator.width
        height = layoutDelegate.outerCoordinator.height
        return this
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Invokable?) {
        layoutDelegate.layoutNode.parent?.let {
            placeOrder = it.layoutDelegate.nextChildPlaceOrder++
            placedByParent = true
        }
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
        isPlaced = true
        placeOuterCoordinatorBlock.run()
        layoutChildrenBlock.run()
    }

    /** The node and its subtree are no longer placed. */
    fun markNotPlaced() {
        isPlaced = false
        val children = layoutDelegate.layoutNode.children
        for (i in 0 until children.size) (children.content[i] as LayoutTreeNode).layoutDelegate.placementDelegate.markNotPlaced()
    }
}
