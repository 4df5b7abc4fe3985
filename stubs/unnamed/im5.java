// Stand-in: Compose runtime's StateStateRecord under its renamed name: a real state record holding a value (c);
// b is the record chained behind it, handed to the runtime's own chain by link() before the runtime reads it.
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

public final class im5 extends SnapshotRecord {
    public im5 b;
    public Object c;

    public im5(long snapshotId, Object value) {
        super(snapshotId);
        this.c = value;
    }

    @Override
    public void copyFrom(SnapshotRecord record) {
        this.c = ((im5) record).c;
    }

    @Override
    public SnapshotRecord copyAt(long snapshotId) {
        return new im5(snapshotId, this.c);
    }

    /** record, with a record set in b moved into the runtime's chain. */
    static StateRecord link(qp5 record) {
        if (record instanceof im5 && ((im5) record).b != null) {
            im5 first = (im5) record;
            first.setNext$runtime(first.b);
            first.b = null;
        }
        return (StateRecord) record;
    }
}
