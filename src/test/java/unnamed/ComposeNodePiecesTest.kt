/*
 * Drives modifier nodes, node elements, layout-tree nodes and path nodes through real compositions
 * or direct calls, then checks their sizes, positions, placement state and equality. Compositions
 * run in an ImageComposeScene or a Skiko UI test at density 1, so each dp is one pixel and the
 * expected numbers can be read straight off the code. A node with no element of its own enters a
 * modifier chain through NodeOf. A small Tree of LayoutTreeNode instances is measured and placed
 * by hand, which reaches placement state without a composition. Each test builds its own scene or
 * tree, so no state is shared between tests.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.runSkikoComposeUiTest
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Compose modifier nodes, node elements and layout-node pieces of the first commit, in compositions made here. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ComposeNodePiecesTest {
    /** Puts a node made here into a composition (the first commit has no element for these nodes). */
    private class NodeOf<N : Modifier.Node>(private val make: () -> N) : ModifierNodeElement<N>() {
        /**
         * Each create builds a fresh node through make, and update leaves an existing node as it
         * is.
         */
        override fun create() = make()
        override fun update(node: N) {}
        /**
         * Equality is identity, so two NodeOf instances never compare equal, even when built from
         * the same lambda; hashCode uses the same identity, so the two stay consistent.
         */
        override fun equals(other: Any?) = other === this
        override fun hashCode() = System.identityHashCode(this)
    }

    /**
     * NaN for either argument leaves that axis without a raised minimum, which the clamped and
     * intrinsic rows below depend on.
     */
    private fun minSize(minWidth: Float, minHeight: Float) =
        NodeOf { MinMaxSizeModifier().apply { this.minWidth = minWidth; maxWidth = minHeight } }

    @Test
    fun minSizeNodeRaisesOnlyAZeroMinimumWithinTheMaximumAndFloorsIntrinsics() {
        // Holds the final size of each row, written by onSizeChanged during render and read after
        // the scene closes.
        val sizes = HashMap<String, IntSize>()
        fun Modifier.seen(name: String) = onSizeChanged { sizes[name] = it }
        // The scene is 100 wide, so each Column child gets a maximum width of 100 and a minimum of
        // zero, which is the case where the node may raise the minimum.
        val scene = ImageComposeScene(100, 300, Density(1f)) {
            Column {
                // The node lifts the zero minimum to 30 by 40, and size(10.dp) must then grow to
                // fit it, giving 30 by 40.
                Box(Modifier.seen("raised").then(minSize(30f, 40f)).size(10.dp))
                // A minimum width of 150 exceeds the maximum of 100 and is held at 100, while the
                // NaN height keeps the child's 10, giving 100 by 10.
                Box(Modifier.seen("clamped").then(minSize(150f, Float.NaN)).size(10.dp))
                // size(20.dp) ahead of the node fixes the constraints at 20, so the minimum is not
                // zero and nothing is raised; the inner 10 is coerced up to 20.
                Box(Modifier.seen("kept").size(20.dp).then(minSize(30f, 40f)).size(10.dp))
                // height(IntrinsicSize.Min) asks the node for its minimum intrinsic height; the
                // child reports 10, and the node floors that at 40.
                Box(Modifier.seen("minIntrinsicHeight").height(IntrinsicSize.Min).then(minSize(Float.NaN, 40f)).size(10.dp))
                // width(IntrinsicSize.Max) likewise gets the child's 10 floored at 30.
                Box(Modifier.seen("maxIntrinsicWidth").width(IntrinsicSize.Max).then(minSize(30f, Float.NaN)).size(10.dp))
            }
        }
        // render runs composition, measure and layout once, and that pass is what fires the
        // onSizeChanged callbacks.
        scene.render()
        scene.close()
        assertEquals(IntSize(30, 40), sizes["raised"])
        assertEquals(IntSize(100, 10), sizes["clamped"])
        assertEquals(IntSize(20, 20), sizes["kept"])
        assertEquals(40, sizes["minIntrinsicHeight"]!!.height)
        assertEquals(30, sizes["maxIntrinsicWidth"]!!.width)
    }

    @Test
    fun customLayoutNodeTakesItsChildsSizeAndPlacesItAtItsCorner() {
        var size = IntSize.Zero
        var position = Offset.Unspecified
        val scene = ImageComposeScene(100, 100, Density(1f)) {
            // onSizeChanged sits before the node, so it sees the node's own size; onPlaced sits
            // after it, so it sees where the node put its 20 by 10 child. The padding of 5 shifts
            // both, so a child found at (5, 5) means the node placed it at its own top left
            // corner.
            Box(Modifier.padding(5.dp).onSizeChanged { size = it }.then(NodeOf { CustomLayoutNode() })
                .onPlaced { position = it.positionInRoot() }.size(20.dp, 10.dp))
        }
        scene.render()
        scene.close()
        assertEquals(IntSize(20, 10), size)
        assertEquals(Offset(5f, 5f), position)
    }

    @Test
    fun measuredLayoutHandsOutTheConstraintsOfTheLastPass() {
        val layout = MeasuredLayout()
        // Turns awaitConstraints into a suspend call. A value returned at once becomes the result;
        // the suspension marker instead makes the coroutine wait until the handle's resumeWith is
        // called.
        suspend fun awaited(): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            layout.awaitConstraints(object : SuspendHandle {
                override val context: CoroutineContext get() = continuation.context
                override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
            })
        }
        // Before any measure pass, the layout hands out ConstraintDefaults.initial.
        assertEquals(ConstraintsValue(ConstraintDefaults.initial), runBlocking { awaited() })
        var size = IntSize.Zero
        val scene = ImageComposeScene(100, 100, Density(1f)) {
            // requiredSize(50.dp, 40.dp) gives the layout exact constraints of 50 wide and 40
            // high, so the part after it measures 50 by 40 although size asks for 10.
            Box(Modifier.requiredSize(50.dp, 40.dp).then(layout).onSizeChanged { size = it }.size(10.dp))
        }
        scene.render()
        scene.close()
        // A new await after render returns the constraints of that pass, not the initial ones.
        assertEquals(ConstraintsValue(PackedConstraints.create(50, 50, 40, 40)), runBlocking { awaited() })
        assertEquals(IntSize(50, 40), size)
    }

    /** A root with an owner and three 10 by 10 children that it places in [order], 10 apart. */
    private class Tree {
        /**
         * Sets the order in which the root places its children; changing it between passes changes
         * which children are placed and in what sequence.
         */
        var order = listOf(0, 1, 2)
        val children = List(3) { LayoutTreeNode { _, _ -> TreeMeasureResult(10, 10) {} } }
        /**
         * The root measures every child with its own incoming constraints and reports 30 by 10. On
         * placement it places the children listed in order at x equal to 10 times the child index.
         */
        val root = LayoutTreeNode { _, constraints ->
            children.forEach { it.layoutDelegate.placementDelegate.measure(constraints) }
            // Positions are packed into a Long with x in the upper 32 bits and y in the lower 32,
            // so (10L * it) shl 32 means x = 10 * it and y = 0.
            TreeMeasureResult(30, 10) { order.forEach { children[it].layoutDelegate.placementDelegate.placeAt((10L * it) shl 32, 0f, null) } }
        }

        init {
            root.owner = AndroidOwnerView()
            children.forEach(root::insert)
        }

        val placement get() = root.layoutDelegate.placementDelegate
        /**
         * Places the root at x 5 and y 7 with zIndex 2.
         */
        fun place() = placement.placeAt((5L shl 32) or 7L, 2f, null)
    }

    @Test
    fun measuringAndPlacingANodeRunsItsCoordinatorAtItsPositionPlusTheApparentOffset() {
        val tree = Tree()
        // The root passes these 0 to 100 constraints unchanged to each child, as the pending max
        // height of 100 below shows.
        tree.placement.measure(PackedConstraints.create(0, 100, 0, 100))
        val coordinator = tree.root.nodes.innerCoordinator
        assertEquals(30, coordinator.width)
        assertEquals(100, PackedConstraints.maxHeight(tree.children[0].layoutDelegate.placementDelegate.pendingConstraints))
        // The apparent-to-real offset of (1, 2) is added to the placed position (5, 7), so the
        // coordinator ends at (6, 9).
        coordinator.apparentToRealOffset = (1L shl 32) or 2L
        tree.place()
        assertEquals((6L shl 32) or 9L, coordinator.position)
        assertEquals(2f, coordinator.zIndex)
        // with a lookahead delegate, its placement scope places the coordinator (here under the motion frame of reference)
        coordinator.lookaheadDelegate = LookaheadDelegate(PlacementScope(true))
        tree.place()
        assertTrue(coordinator.placedUnderParent)
    }

    @Test
    fun layoutChildrenOrdersThePlacedChildrenAndMarksASkippedOneNotPlaced() {
        val tree = Tree()
        // A first full pass places all three children in order, numbering them 0, 1 and 2.
        tree.placement.measure(PackedConstraints.create(0, 100, 0, 100))
        tree.place()
        assertEquals(listOf(0, 1, 2), tree.children.map { it.placeOrder })
        val skipped = tree.children[1]
        // Child 1 gets a lookahead root, a placed lookahead pass and an InLayoutBlock usage; a
        // pass that skips the child is expected to reset each of these.
        skipped.lookaheadRoot = tree.root
        skipped.layoutDelegate.lookaheadPlacement = LookaheadPassDelegate().apply { isPlaced = true }
        skipped.layoutDelegate.placementDelegate.usageByParent = ParentUsage.InLayoutBlock
        tree.children[0].nodes.innerCoordinator.placedUnderParent = true
        tree.children[2].layoutDelegate.placementDelegate.alignmentLines.usedByParent = true
        // Cleared here so the assertion below shows that this pass sets it again.
        tree.root.zSortedChildrenInvalidated = false
        // The next pass places child 2, then child 0, and skips child 1. Child 2 therefore gets
        // place order 0, child 0 gets 1, and child 1 gets Int.MAX_VALUE.
        tree.order = listOf(2, 0)
        tree.place()
        assertEquals(listOf(1, Int.MAX_VALUE, 0), tree.children.map { it.placeOrder })
        // The placement sequence differs from the previous pass, so both the z-sorted list and the
        // draw order are invalidated.
        assertTrue(tree.root.zSortedChildrenInvalidated && tree.root.drawOrderInvalidated)
        assertFalse(skipped.layoutDelegate.placementDelegate.isPlaced)
        assertFalse(skipped.layoutDelegate.lookaheadPlacement!!.isPlaced)
        assertEquals(ParentUsage.NotUsed, skipped.layoutDelegate.placementDelegate.usageByParent)
        // a child placed under its parent's frame of reference before the pass is so again after it
        assertEquals(listOf(true, false, false), tree.children.map { it.nodes.innerCoordinator.placedUnderParent })
        // this pass cleared the alignment-line use, and the previous use is this pass's
        val lines = tree.children[2].layoutDelegate.placementDelegate.alignmentLines
        assertFalse(lines.usedByParent || lines.previouslyUsedByParent)
    }

    @Test
    fun toggleElementFlipsThroughItsCallbackAndItsNodeShowsTheNewState() = runSkikoComposeUiTest(Size(100f, 100f), Density(1f)) {
        // Kept in snapshot state, so the callback's write recomposes the content with a new
        // element.
        var checked by mutableStateOf(false)
        val seen = ArrayList<Any?>()
        // Records each value the element passes in and writes it back as the checked state; null
        // is the callback's return value.
        val callback = Invokable { seen.add(it); checked = it as Boolean; null }
        setContent { Box(Modifier.then(ToggleNodeElement(checked, null, true, Style2(1), callback)).size(20.dp)) }
        // A click on an off toggle passes true to the callback, and the node shows On only after
        // recomposition delivers the updated element.
        onNode(isToggleable()).assertIsOff().performClick()
        assertEquals(listOf<Any?>(true), seen)
        onNode(isToggleable()).assertIsOn()
    }

    @Test
    fun disappearingItemsElementHandsItsAttachedNodeToTheNewAnimator() = runSkikoComposeUiTest(Size(100f, 100f), Density(1f)) {
        // The element's constructor is reached by reflection and made accessible, then called with
        // whichever animator the state holds at that moment.
        val element = Class.forName("unnamed.DisplayingDisappearingItemsElement")
            .getDeclaredConstructor(LazyLayoutItemAnimator::class.java).apply { isAccessible = true }
        val first = LazyLayoutItemAnimator()
        val second = LazyLayoutItemAnimator()
        var animator by mutableStateOf(first)
        setContent { Box(Modifier.then(element.newInstance(animator) as Modifier).size(20.dp)) }
        // Captured before the switch, so the assertion compares against this exact instance.
        val node = first.c!!
        animator = second
        // waitForIdle lets the changed state recompose, so the existing element is updated with
        // the second animator.
        waitForIdle()
        assertEquals(listOf(null, node), listOf(first.c, second.c))
    }

    @Test
    fun toggleElementsAreEqualOnlyWithTheSameCallbackAndThenHashAlike() {
        // A single callback instance is shared by the elements that must compare equal.
        val callback = Invokable { null }
        val handler = PointerHandler2()
        val element = ToggleNodeElement(true, handler, true, Style2(2), callback)
        val same = ToggleNodeElement(true, handler, true, Style2(2), callback)
        assertEquals(element, same)
        assertEquals(element.hashCode(), same.hashCode())
        // A second lambda with the same body is a different object, so the elements differ;
        // equality depends on the callback's identity.
        assertNotEquals(element, ToggleNodeElement(true, handler, true, Style2(2)) { null })
        // Only the style differs here, 2 against 1.
        assertNotEquals(element, ToggleNodeElement(true, handler, true, Style2(1), callback))
    }

    @Test
    fun dataElementMatchesOnTheSameTransitionAndCopiesEveryFieldIntoItsNode() {
        val transition = SizeSpec()
        val start = SizeValue()
        val paint = PaintSpec(1)
        val scope = ScopeSpec()
        val alignment = AlignmentSpec()
        fun make(space: Float, size: SizeSpec = transition) =
            DataNodeElement(size, start, null, null, LayoutSpec(space, false, SpacingAlignment(5)), paint, Decorations.RECTANGLE, scope, alignment)
        val element = make(4f)
        assertEquals(element, make(4f))
        assertEquals(element.hashCode(), make(4f).hashCode())
        // A new SizeSpec instance breaks equality even when everything else matches, so the
        // transition must be the same object.
        assertNotEquals(element, make(4f, SizeSpec()))
        assertNotEquals(element, make(8f))
        // create builds a node from element, and update then overwrites it from other, so the node
        // ends up with other's values.
        val node = element.create() as DataNode
        val other = make(8f, SizeSpec())
        other.update(node)
        assertEquals(8f, node.layout.value)
        // The node holds the very size spec, start size and alignment instances that were passed
        // to the elements.
        assertTrue(node.size === other.size && node.startSize === start && node.alignment === alignment)
    }

    @Test
    fun hoverNodeShowsItsIconOnTheViewWhilePointedAtAndTheDefaultAfter() = runSkikoComposeUiTest(Size(100f, 100f), Density(1f)) {
        // The pointer icon handler gets a real View, so the icon it sets can be read back through
        // view.pointerIcon.
        val view = View(RuntimeEnvironment.getApplication())
        val hand = SystemPointerIcon(android.view.PointerIcon.TYPE_HAND)
        setContent {
            CompositionLocalProvider(PointerIconKey.SERVICE provides PointerHandler(view)) {
                Box(Modifier.then(NodeOf { PointerHoverIconNode(HoverConfig(hand), HoverBounds()) }).size(20.dp))
            }
        }
        // (10, 10) lies inside the 20 by 20 box at the top left, so hovering starts and the hand
        // icon is set.
        onRoot().performMouseInput { moveTo(Offset(10f, 10f)) }
        waitForIdle()
        assertEquals(android.view.PointerIcon.getSystemIcon(view.context, android.view.PointerIcon.TYPE_HAND), view.pointerIcon)
        // (90, 90) lies outside the box, so hovering ends and the view returns to the system
        // default icon.
        onRoot().performMouseInput { moveTo(Offset(90f, 90f)) }
        waitForIdle()
        assertEquals(android.view.PointerIcon.getSystemIcon(view.context, android.view.PointerIcon.TYPE_DEFAULT), view.pointerIcon)
    }

    @Test
    fun pathNodesCompareTheirFloatsAsTheirHashesDo() {
        // Float fields compare the way boxed Floats do: NaN equals NaN, and 0f differs from -0f.
        // Hashing follows the same rule, so equal nodes hash alike.
        val curve = CurveTo(Float.NaN, 1f, 2f, 3f, 4f, 0f)
        assertEquals(curve, CurveTo(Float.NaN, 1f, 2f, 3f, 4f, 0f))
        assertEquals(curve.hashCode(), CurveTo(Float.NaN, 1f, 2f, 3f, 4f, 0f).hashCode())
        assertNotEquals(curve, CurveTo(Float.NaN, 1f, 2f, 3f, 4f, -0f))
        // Changing one coordinate from 4 to 5 changes the hash.
        assertNotEquals(curve.hashCode(), CurveTo(Float.NaN, 1f, 2f, 3f, 5f, 0f).hashCode())
        val relative = RelativeCurveTo(1f, 2f, 3f, 4f, 5f, Float.NaN)
        assertEquals(relative, RelativeCurveTo(1f, 2f, 3f, 4f, 5f, Float.NaN))
        assertEquals(relative.hashCode(), RelativeCurveTo(1f, 2f, 3f, 4f, 5f, Float.NaN).hashCode())
        assertNotEquals(relative, RelativeCurveTo(-0f, 2f, 3f, 4f, 5f, Float.NaN))
        assertNotEquals(RelativeLineTo(0f, 1f), RelativeLineTo(0f, -1f))
        assertEquals(RelativeMoveTo(Float.NaN, 0f), RelativeMoveTo(Float.NaN, 0f))
        assertNotEquals(RelativeMoveTo(0f, 0f), RelativeMoveTo(0f, -0f))
    }
}
