/*
 * An immutable value holding six float coordinates, read in pairs as (x1,y1), (x2,y2) and (x3,y3),
 * and passing 2 to the CurveSegment constructor. Equality, hashing and text all use all six
 * fields.
 */
package unnamed;

public final class CurveTo extends CurveSegment {
  public final float x1;
  public final float y1;
  public final float x2;
  public final float y2;
  public final float x3;
  public final float y3;

  public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
    super(2);
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
    this.x3 = x3;
    this.y3 = y3;
  }

  /**
   * Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f, which
   * keeps equals consistent with Float.hashCode.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CurveTo)) {
      return false;
    }
    CurveTo curve = (CurveTo) obj;
    return Float.compare(this.x1, curve.x1) == 0
        && Float.compare(this.y1, curve.y1) == 0
        && Float.compare(this.x2, curve.x2) == 0
        && Float.compare(this.y2, curve.y2) == 0
        && Float.compare(this.x3, curve.x3) == 0
        && Float.compare(this.y3, curve.y3) == 0;
  }

  /**
   * Starts from Float.hashCode(x1) * 31, folds in y1, x2, y2 and x3 in that order through
   * IntsHelper.mixHash with 31, then adds Float.hashCode(y3), so swapping coordinates changes the
   * hash.
   */
  public final int hashCode() {
    return Float.hashCode(this.y3)
        + IntsHelper.mixHash(
            this.x3,
            IntsHelper.mixHash(
                this.y2,
                IntsHelper.mixHash(
                    this.x2, IntsHelper.mixHash(this.y1, Float.hashCode(this.x1) * 31, 31), 31),
                31),
            31);
  }

  /**
   * Uses Java float formatting: a curve with x1 = 1f prints "CurveTo(x1=1.0, ...".
   */
  public final String toString() {
    return "CurveTo(x1="
        + this.x1
        + ", y1="
        + this.y1
        + ", x2="
        + this.x2
        + ", y2="
        + this.y2
        + ", x3="
        + this.x3
        + ", y3="
        + this.y3
        + ")";
  }
}
