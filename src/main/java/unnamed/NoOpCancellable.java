/*
 * Cancellable whose onStart and cancel do nothing, shared through the single INSTANCE.
 */
package unnamed;

public final class NoOpCancellable implements Cancellable {
   public static final NoOpCancellable INSTANCE = new NoOpCancellable();

   @Override
   public void onStart() {
   }

   @Override
   public void cancel() {
   }
}
