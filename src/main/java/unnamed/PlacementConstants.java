/*
 * Two static objects built once when the class loads: a TransformHolder wrapping a
 * TransformFactory, and a NoOpLogger.
 */
package unnamed;

public abstract class PlacementConstants {
   public static final TransformHolder sRgbTransform;
   public static final NoOpLogger noOpLogger;

   static {
      TransformFactory factory = new TransformFactory((byte)11);
      sRgbTransform = new TransformHolder(factory, (byte)1);
      noOpLogger = new NoOpLogger();
   }
}
