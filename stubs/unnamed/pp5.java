// Stand-in: Compose runtime's StateObjectImpl under its renamed name (the real class).
package unnamed;

import androidx.compose.runtime.snapshots.StateObjectImpl;

public abstract class pp5 extends StateObjectImpl {
}
