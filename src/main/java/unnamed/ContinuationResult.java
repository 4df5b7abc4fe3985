package unnamed;

/**
 * Resumption frame for SuspendingSource.fetch. The sign bit in label marks re-entry.
 */
public final class ContinuationResult extends Continuation2 {
   public Object result;
   public int label;
   public final SuspendingSource owner;

   public ContinuationResult(SuspendingSource owner, Continuation2 completion) {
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
