// Stand-in: kotlin.jvm.functions.Function3 as the Java files name it; some bodies implement it as y (OverlapTimeline),
// others as invoke: each name runs the other, and a class implements one of them.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface CommitCallback extends Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object a, Object b, Object c) {
        return y(a, b, c);
    }

    default Object y(Object a, Object b, Object c) {
        return invoke(a, b, c);
    }
}
