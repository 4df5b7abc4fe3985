/*
 * Runs one callback method chosen by kind: 0 calls onComplete, any other value calls onCancel;
 * either way run returns Unit after the call.
 */
package unnamed;

import kotlin.Unit;

public final class ResultCallbackTask implements ComposableBlock {
   public final Callback callback;
   public final byte kind;

   public ResultCallbackTask(Callback callback, byte kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public Object run() {
      switch(this.kind) {
      case 0:
         Unit completed = Unit.INSTANCE;
         this.callback.onComplete();
         return completed;
      default:
         Unit cancelled = Unit.INSTANCE;
         this.callback.onCancel();
         return cancelled;
      }
   }
}
