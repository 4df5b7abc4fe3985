/*
 * Suspension frame for SuspendingSource.fetch. result keeps the value it resumed with, label keeps
 * the resume point, and invokeSuspend calls fetch again with 0L, null and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationResult extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendingSource owner;

   public ContinuationResult(SuspendingSource owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(0L, null, this);
   }
}
