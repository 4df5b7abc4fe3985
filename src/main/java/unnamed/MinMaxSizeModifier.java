package unnamed;

import kotlin.collections.MapsKt;

public final class MinMaxSizeModifier extends mw3 implements q63 {
    public float minWidth;
    public float maxWidth;

    @Override
    public final int V(bk3 scope, gm3 measurable, int size) {
        int intrinsic = measurable.c(size);
        int minimum;
        // V and d0 use maxWidth as a floor on the intrinsic result, while f and m0 use minWidth.
        // NaN means no floor.
        if (!Float.isNaN(this.maxWidth))
            minimum = scope.l0(this.maxWidth);
        else
            minimum = 0;

        return Math.max(intrinsic, minimum);
    }

    @Override
    public final lm3 c(mm3 scope, gm3 measurable, long constraints) {
        // A nonzero incoming bound is kept as is. Otherwise the modifier's width is converted and
        // clamped to zero and the upper bound. For example, 150 with h of 100 gives 100, and -5
        // gives 0.
        int minWidth = Float.isNaN(this.minWidth) || gq0.j(constraints) != 0
            ? gq0.j(constraints)
            : Math.min(Math.max(scope.l0(this.minWidth), 0), gq0.h(constraints));

        // Same rule for the maximum, clamped with gq0.g instead of gq0.h.
        int maxWidth = Float.isNaN(this.maxWidth) || gq0.i(constraints) != 0
            ? gq0.i(constraints)
            : Math.min(Math.max(scope.l0(this.maxWidth), 0), gq0.g(constraints));

        lg4 placeable = measurable.C(hq0.a(minWidth, gq0.h(constraints), maxWidth, gq0.g(constraints)));
        int width = placeable.x;
        int height = placeable.y;
        return scope.a0(width, height, MapsKt.emptyMap(), new fb(placeable, (byte)19));
    }

    @Override
    public final int d0(bk3 scope, gm3 measurable, int size) {
        int intrinsic = measurable.Y(size);
        int minimum;
        if (!Float.isNaN(this.maxWidth))
            minimum = scope.l0(this.maxWidth);
        else
            minimum = 0;

        return Math.max(intrinsic, minimum);
    }

    @Override
    public final int f(bk3 scope, gm3 measurable, int size) {
        int intrinsic = measurable.w(size);
        int minimum;
        if (!Float.isNaN(this.minWidth))
            minimum = scope.l0(this.minWidth);
        else
            minimum = 0;

        return Math.max(intrinsic, minimum);
    }

    @Override
    public final int m0(bk3 scope, gm3 measurable, int size) {
        int intrinsic = measurable.o(size);
        int minimum;
        if (!Float.isNaN(this.minWidth))
            minimum = scope.l0(this.minWidth);
        else
            minimum = 0;

        return Math.max(intrinsic, minimum);
    }
}
