/*
 * Holds one value in a chain of im5 snapshot records and can be written to a Parcel. Reads resolve
 * the record visible to the current snapshot, writes replace the value in an overwritable record
 * and then notify, and f() settles conflicting records. Both the write path and the merge consult
 * policy.G on the stored values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends pp5 implements Parcelable, hm5 {
    public final jm5 policy;
    public im5 state;

    public static final Creator<ParcelableMutableState> CREATOR = new StateParcelCreator((byte)0);

    public ParcelableMutableState(Object value, jm5 policy) {
        this.policy = policy;
        ComposeSnapshot snapshot = Snapshots.currentSnapshot();
        im5 state = new im5(snapshot.getSnapshotId(), value);
        // Outside a GlobalSnapshot, a second record with id 1 and the same value is chained behind
        // the first.
        if (!(snapshot instanceof GlobalSnapshot))
            state.b = new im5(1L, value);

        this.state = state;
    }

    @Override
    public final jm5 a() {
        return this.policy;
    }

    @Override
    public final qp5 c() {
        return this.state;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final qp5 f(qp5 previous, qp5 current, qp5 applied) {
        im5 prev = (im5) previous;
        im5 cur = (im5) current;
        im5 app = (im5) applied;
        // Keeps current when policy.G holds for the current and applied values and returns null
        // otherwise; previous is not consulted.
        return this.policy.G(cur.c, app.c) ? current : null;
    }

    @Override
    public final Object getValue() {
        return ((im5)Snapshots.readable(this.state, this)).c;
    }

    @Override
    public final void i(qp5 state) {
        this.state = (im5) state;
    }

    @Override
    public final void setValue(Object value) {
        im5 stateRecord2 = (im5)Snapshots.current(this.state);
        // If policy.G holds for the current value and the new one, the setter returns without
        // locking or notifying.
        if (!this.policy.G(stateRecord2.c, value)) {
            im5 stateRecord = this.state;
            ComposeSnapshot snapshot;
            // Finding the writable record and assigning it happen under the Snapshots.lock lock. Snapshots.notifyWrite runs
            // after the lock is released.
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                im5 resultStateRecord = (im5)Snapshots.overwritableRecord(stateRecord, this, snapshot, stateRecord2);
                resultStateRecord.c = value;
            }
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        Object stateRecord = ((im5)Snapshots.current(this.state)).c;
        int code = this.hashCode();
        return "MutableState(value=" + stateRecord + ")@" + code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value is written before the policy index, so reading back must take them in that
        // order.
        parcel.writeValue(this.getValue());
        // The policy is stored as an index into the known mutation policies
        int policyType;
        // Index 0, 1 and 2 stand for h50.c0, zf2.g0 and zf2.a0; reordering these checks changes
        // the stored ints.
        if (policy.equals(h50.c0)) {
            policyType = 0;
        } else if (policy.equals(zf2.g0)) {
            policyType = 1;
        } else if (policy.equals(zf2.a0)) {
            policyType = 2;
        } else {
            // Any other policy calls Failures.illegalState, and the int is not written.
            Failures.illegalState("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }

        parcel.writeInt(policyType);
    }
}
