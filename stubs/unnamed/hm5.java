// Stand-in: Compose runtime's SnapshotMutableState (with its StateObject) under its renamed name: a() is the policy,
// c() the first record, f() mergeRecords, i() prependStateRecord.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface hm5 extends SnapshotMutableState<Object>, StateObject {
    jm5 a();

    qp5 c();

    qp5 f(qp5 previous, qp5 current, qp5 applied);

    void i(qp5 state);

    @Override
    default SnapshotMutationPolicy<Object> getPolicy() {
        return a();
    }

    @Override
    default StateRecord getFirstStateRecord() {
        // Unlike the runtime, whose first-record getter only returns the record, this default also
        // moves a record held in im5.b into the chain first.
        return im5.link(c());
    }

    @Override
    default void prependStateRecord(StateRecord value) {
        i((qp5) value);
    }

    @Override
    default StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return (StateRecord) f((qp5) previous, (qp5) current, (qp5) applied);
    }

    @Override
    default Object component1() {
        return getValue();
    }

    @Override
    default Function1<Object, Unit> component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
