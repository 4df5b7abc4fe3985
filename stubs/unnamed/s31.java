// Stand-in: kotlinx.serialization's Decoder under its renamed name; c = beginStructure.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public class s31 {
    private final Decoder decoder;

    s31(Decoder decoder) {
        this.decoder = decoder;
    }

    public xn0 c(SerialDescriptor descriptor) {
        return new xn0(decoder.beginStructure(descriptor));
    }
}
