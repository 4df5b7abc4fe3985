/*
 * Static holders for one shared SharedHolders instance and a DefaultHolder.
 */
package unnamed;

public final class SharedHolders {
    public static final unnamed.SharedHolders Instance = new unnamed.SharedHolders();
    public static final DefaultHolder Default = new DefaultHolder();
}
