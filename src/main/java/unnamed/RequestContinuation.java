/*
 * Suspension frame for RequestHandler.execute. It keeps session, delegate, headers and url in
 * fields alongside label and flags, and invokeSuspend saves the resumed value, marks flags and
 * calls execute again with null and this frame.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
   public RequestSession session;
   public RequestHandler delegate;
   public LinkedHashMap headers;
   public String url;
   public int label;
   public Object result;
   public int flags;
   public final RequestHandler owner;

   public RequestContinuation(RequestHandler owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks a resumed call
      this.flags |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
