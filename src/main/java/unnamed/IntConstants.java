package unnamed;

/**
 * DEFAULT is always 0. Loading this class also initializes SharedConstants.
 */
public abstract class IntConstants {
   public static final int DEFAULT;

   static {
      DEFAULT = 0;
      // reading the field forces SharedConstants to initialize
      int value = SharedConstants.VALUE;
   }
}
