/*
 * Holds two float offsets, dx and dy, as a CurveSegment built with 3, and defines value equality
 * and hashing over the two floats.
 */
package unnamed;

public final class RelativeLineTo extends CurveSegment {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float f, float f2) {
        super(3);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof RelativeLineTo)) return false;
        RelativeLineTo other = (RelativeLineTo) that;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(this.dx, other.dx) != 0) return false;
        return Float.compare(this.dy, other.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(dx);
        return 31 * result + Float.hashCode(dy);
    }

    @Override
    public final String toString() {
        return "RelativeLineTo(dx=" + dx + ", dy=" + dy + ")";
    }
}
