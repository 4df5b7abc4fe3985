package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.collections.MapsKt;

public final class MinMaxSizeModifier extends Modifier.Node implements MeasuringNode {
    public float minWidth;
    public float maxWidth;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, LayoutMeasurable measurable, int size) {
        int intrinsic = measurable.minIntrinsicHeight(size);
        int minimum;
        // The intrinsic heights use maxWidth as a floor on the intrinsic result, while the intrinsic widths use minWidth.
        // NaN means no floor.
        if (!Float.isNaN(this.maxWidth))
            minimum = scope.roundDpToPx(this.maxWidth);
        else
            minimum = 0;

        return Math.max(intrinsic, minimum);
    }

    @Override
    public final LayoutMeasureResult measure(NodeMeasureScope scope, LayoutMeasurable measurable, long constraints) {
        // A nonzero incoming bound is kept as is. Otherwise the modifier's width is converted and
        // clamped to zero and the upper bound. For example, 150 with maxWidth of 100 gives 100, and -5
        // gives 0.
        int minWidth = Float.isNaN(this.minWidth) || PackedConstraints.minWidth(constraints) != 0
            ? PackedConstraints.minWidth(constraints)
            : Math.min(Math.max(scope.roundDpToPx(this.minWidth), 0), PackedConstraints.maxWidth(constraints));

        // Same rule for the maximum, clamped with maxHeight instead of maxWidth.
        int maxWidth = Float.isNaN(this.maxWidth) || PackedConstraints.minHeight(constraints) != 0
            ? PackedConstraints.minHeight(constraints)
            : Math.min(Math.max(scope.roundDpToPx(this.maxWidth), 0), PackedConstraints.maxHeight(constraints));

        PlacedChild placeable = measurable.measureChild(PackedConstraints.create(minWidth, PackedConstraints.maxWidth(constraints), maxWidth, PackedConstraints.maxHeight(constraints)));
        int width = placeable.x;
        int height = placeable.y;
        return scope.layoutWith(width, height, MapsKt.emptyMap(), new PlacementLambda(placeable, (byte)19));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, LayoutMeasurable measurable, int size) {
        int intrinsic = measurable.maxIntrinsicHeight(size);
        int minimum;
        if (!Float.isNaN(this.maxWidth))
            minimum = scope.roundDpToPx(this.maxWidth);
        else
            minimum = 0;

        return Math.max(intrinsic, minimum);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, LayoutMeasurable measurable, int size) {
        int intrinsic = measurable.minIntrinsicWidth(size);
        int minimum;
        if (!Float.isNaN(this.minWidth))
            minimum = scope.roundDpToPx(this.minWidth);
        else
            minimum = 0;

        return Math.max(intrinsic, minimum);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, LayoutMeasurable measurable, int size) {
        int intrinsic = measurable.maxIntrinsicWidth(size);
        int minimum;
        if (!Float.isNaN(this.minWidth))
            minimum = scope.roundDpToPx(this.minWidth);
        else
            minimum = 0;

        return Math.max(intrinsic, minimum);
    }
}
