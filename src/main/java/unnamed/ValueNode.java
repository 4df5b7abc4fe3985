/*
 * Snapshot record holding one mutable value: copyAt makes a record for another snapshot id with
 * the same value, and copyFrom takes the value from another record.
 */
package unnamed;

public final class ValueNode extends SnapshotRecord {
  public Object value;

  public ValueNode(final long n, final Object value) {
    super(n);
    this.value = value;
  }

  @Override
  public final void copyFrom(final SnapshotRecord record) {
    record.getClass();
    // record must be a non-null ValueNode; any other record type fails the cast.
    this.value = ((ValueNode) record).value;
  }

  @Override
  public final SnapshotRecord copyAt(final long n) {
    return new ValueNode(n, this.value);
  }
}
