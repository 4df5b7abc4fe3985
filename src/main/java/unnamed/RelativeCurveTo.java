/*
 * Stores six float offsets as an immutable value with field-by-field equality, a matching hash and
 * a readable string form.
 */
package unnamed;

public final class RelativeCurveTo extends CurveSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RelativeCurveTo)) {
            return false;
        } else {
            RelativeCurveTo that = (RelativeCurveTo) o;
            // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, the same
            // split Float.hashCode makes.
            return Float.compare(this.dx1, that.dx1) == 0
                && Float.compare(this.dy1, that.dy1) == 0
                && Float.compare(this.dx2, that.dx2) == 0
                && Float.compare(this.dy2, that.dy2) == 0
                && Float.compare(this.dx3, that.dx3) == 0
                && Float.compare(this.dy3, that.dy3) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares feeds the hash, starting from dx1, with the running
        // value multiplied by 31 before dy1 is combined.
        int result = Float.hashCode(this.dx1);
        result = IntsHelper.combine(this.dy1, result * 31, 31);
        result = IntsHelper.combine(this.dx2, result, 31);
        result = IntsHelper.combine(this.dy2, result, 31);
        result = IntsHelper.combine(this.dx3, result, 31);
        return result + Float.hashCode(this.dy3);
    }

    @Override
    public final String toString() {
        // Lists the six fields in declaration order inside RelativeCurveTo(...).
        StringBuilder sb = IntsHelper.builderOf("RelativeCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
        sb.append(this.dx2).append(", dy2=").append(this.dy2);
        sb.append(", dx3=").append(this.dx3).append(", dy3=").append(this.dy3);
        sb.append(")");
        return sb.toString();
    }
}
