/*
 * Static helpers for building paths and shapes, and for failing with an IllegalStateException.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;
import android.graphics.Path;

public abstract class ShapeFactory {

    /**
     * Each call wraps a new, empty Path, so builders never share drawing state.
     */
    public static PathBuilder newPath() {
        Path path = new Path();
        return new PathBuilder(path);
    }

    /**
     * RoundedCornerShape(radius).
     */
    public static Shape roundedCorner(float radius) {
        return RoundShapes.rounded(radius);
    }

    /**
     * The message bubble's shape: the pill.
     */
    public static Shape defaultShape() {
        return RoundedCornerShapeKt.getCircleShape();
    }

  /**
   * Always throws, so callers can treat any code after the call as unreachable.
   */
  public static void fail(String message) {
        throw new IllegalStateException(message);
  }
}
