/*
 * Layout modifier that records each incoming constraints value into mapper while measuring and
 * lets suspending callers wait on that flow. The flow is seeded with ConstraintDefaults.initial
 * before any measure pass, so awaitConstraints has a value to observe from construction on.
 */
package unnamed;

public final class MeasuredLayout implements MeasuringModifier, SuspendElement {
    public final MutableValueFlow mapper;

    public MeasuredLayout() {
        long initial = ConstraintDefaults.initial;
        mapper = NetworkInternalsHelper.create(new ConstraintsValue(initial));
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, MeasurableChild measurable, long constraints) {
        ConstraintsValue constraintsValue = new ConstraintsValue(constraints);
        this.mapper.updateState(null, constraintsValue);
        PlacedChild placed = measurable.measure(constraints);
        // The layout takes the child's x and y as its size and has no alignment lines.
        // PlacementLambda places the measured child.
        return scope.layout(placed.x, placed.y, EmptyAlignmentLines.instance, new PlacementLambda(placed, (byte) 4));
    }

    @Override
    public final Object awaitConstraints(SuspendHandle handle) {
        return ComposeHelpers.firstSuspending(new FlowCollectorLambda(this.mapper, (byte) 1), handle);
    }
}
