// Stand-in: Compose runtime's StateRecord under its renamed name; every qp5 is a real StateRecord (SnapshotRecord).
package unnamed;

public interface qp5 {
}
