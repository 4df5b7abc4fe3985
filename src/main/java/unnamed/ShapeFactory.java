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
   * Always throws and never returns normally.
   */
  public static void fail(String message) {
        throw new IllegalStateException(message);
  }
}
