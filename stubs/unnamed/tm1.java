// Stand-in: kotlinx.serialization's Encoder under its renamed name; c = beginStructure.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public class tm1 {
    private final Encoder encoder;

    tm1(Encoder encoder) {
        this.encoder = encoder;
    }

    public yn0 c(SerialDescriptor descriptor) {
        return new yn0(encoder.beginStructure(descriptor));
    }
}
