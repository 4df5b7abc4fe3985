/*
 * Suspended state for ListProcessor.process: it holds that routine's owner, receiver, cursor,
 * list, iterator and current element across suspension points.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public ProcessingScope owner;
    public Object receiver;
    public ProcessingCursor cursor;
    public List items;
    public Iterator iterator;
    public ProcessingEntry element;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before process is re-entered with null arguments. That call
        // then works from the fields saved here rather than from its parameters.
        this.label |= Integer.MIN_VALUE;
        return ListProcessor.process(null, null, null, null, null, this);
    }

    public ListContinuation(SuspendContinuation continuation) {
        super(continuation);
    }
}
