// Stand-in: kotlinx.serialization's SerialDescriptor under its renamed name.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface yc5 extends SerialDescriptor {
}
