// Stand-in: Compose runtime's SnapshotMutationPolicy under its renamed name; G is equivalent.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public interface jm5 extends SnapshotMutationPolicy<Object> {
    boolean G(Object a, Object b);

    @Override
    default boolean equivalent(Object a, Object b) {
        return G(a, b);
    }
}
