package unnamed;

import android.graphics.Path;

public abstract class ShapeFactory {

    /**
     * Each call wraps a new Path.
     */
    public static PathBuilder newPath() {
        Path path = new Path();
        return new PathBuilder(path);
    }

    /**
     * RoundedCornerShape(radius).
     */
    public static x45 roundedCorner(float radius) {
        return y45.b(radius);
    }

    /**
     * The message bubble's shape: the pill.
     */
    public static x45 defaultShape() {
        return y45.a();
    }

  /**
   * Always throws and never returns normally.
   */
  public static void fail(String message) {
        throw new IllegalStateException(message);
  }
}
