// Stand-in: the suspend function that ContinuationWithStreams re-enters: opens its output and error files, lets other
// work run, then writes the content (a Throwable goes to the error file) and closes both.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.YieldKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class FileExporter {
    public final File out;
    public final File err;
    private Object content;

    public FileExporter(File out, File err) {
        this.out = out;
        this.err = err;
    }

    public Object export(Object content, Continuation cont) {
        ContinuationWithStreams frame;
        if (cont instanceof ContinuationWithStreams && (((ContinuationWithStreams) cont).flags & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationWithStreams) cont;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWithStreams(this, cont);
        }
        Object result = frame.result;
        try {
            switch (frame.flags) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    this.content = content;
                    frame.outStream = new FileOutputStream(out);
                    frame.errStream = new FileOutputStream(err);
                    frame.flags = 1;
                    if (YieldKt.yield(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            FileOutputStream target = this.content instanceof Throwable ? frame.errStream : frame.outStream;
            target.write(String.valueOf(this.content).getBytes(StandardCharsets.UTF_8));
            frame.outStream.close();
            frame.errStream.close();
            return Unit.INSTANCE;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
