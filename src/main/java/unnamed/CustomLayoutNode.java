/*
 * Layout modifier node that measures its single child with the incoming constraints and reports
 * exactly the child's width and height as its own size.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class CustomLayoutNode extends ModifierNode2 implements LayoutModifier {
    public float widthFraction;
    public float heightFraction;
    public boolean clipToBounds;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Constraints constraints, long j) {
        Placeable placeable = constraints.measure(j);
        int i = placeable.width;
        int i2 = placeable.height;

        // No alignment lines are reported; PlacementLambda receives this node and the placeable so
        // it can position the child.
        PlacementLambda placer = new PlacementLambda(this, placeable, (byte) 28);
        return measureScope.layout(i, i2, EmptyMaps.INSTANCE, placer);
    }

    @Override
    public final boolean isSelfMeasured() {
        return false;
    }
}
