/*
 * Suspension frame for FileExporter.export. It has two FileOutputStream fields beside result and
 * flags, and invokeSuspend stores the resumed value, marks flags and calls export again with a
 * null argument and this frame.
 */
package unnamed;

import java.io.FileOutputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWithStreams extends ContinuationImpl {
   public FileOutputStream outStream;
   public FileOutputStream errStream;
   public Object result;
   public int flags;
   public final FileExporter owner;

   public ContinuationWithStreams(FileExporter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks a resumed call
      this.flags |= Integer.MIN_VALUE;
      return this.owner.export(null, this);
   }
}
