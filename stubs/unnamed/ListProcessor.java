// Stand-in: the suspend function that ListContinuation re-enters: hands each item, as an entry, to the scope's
// suspending handler in order, advancing the cursor after each, and answers the cursor.
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ListProcessor {
    private ListProcessor() {}

    public static Object process(Object owner, Object receiver, Object cursor, Object items, Object tag, Continuation cont) {
        ListContinuation frame;
        if (cont instanceof ListContinuation && (((ListContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ListContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ListContinuation(SuspendContinuation.of(cont));
            frame.owner = (ProcessingScope) owner;
            frame.receiver = receiver;
            frame.cursor = (ProcessingCursor) cursor;
            frame.items = (List) items;
            frame.iterator = frame.items.iterator();
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                frame.cursor.position++;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (frame.iterator.hasNext()) {
            frame.element = new ProcessingEntry(frame.cursor.position, frame.iterator.next());
            frame.label = 1;
            if (frame.owner.handler.invoke(frame.receiver, frame.element, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            frame.cursor.position++;
        }
        return frame.cursor;
    }
}
