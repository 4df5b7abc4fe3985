/*
 * Restart block that re-invokes one of two LivesScreens composables with the captured view model,
 * name, task and flags: kind 0 calls LivesGuestOutContent, any other kind calls
 * LivesOfflineOutContent. Both branches cast the composer argument and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class DeferredInvoker implements ComposableFunction {
   public final ProgressViewModel context;
   public final byte kind;
   public final String name;
   public final int flags;
   public final ComposableBlock task;

   public DeferredInvoker(ProgressViewModel context, String name, ComposableBlock task, int flags, byte kind) {
      this.kind = kind;
      this.context = context;
      this.name = name;
      this.task = task;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         // Bit 0 is set on the captured flags before updateChangedFlags, the same adjustment in
         // both branches.
         int guestFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         Composer guestComposer = (Composer)composer;
         LivesScreens.LivesGuestOutContent(this.context, this.name, this.task, guestComposer, guestFlags);
         return Unit.INSTANCE;
      default:
         int offlineFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         Composer offlineComposer = (Composer)composer;
         LivesScreens.LivesOfflineOutContent(this.context, this.name, this.task, offlineComposer, offlineFlags);
         return Unit.INSTANCE;
      }
   }
}
