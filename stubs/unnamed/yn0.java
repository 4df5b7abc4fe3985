// Stand-in: kotlinx.serialization's CompositeEncoder under its renamed name; e = shouldEncodeElementDefault,
// w = encodeStringElement, A = encodeNullableSerializableElement, a = endStructure.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class yn0 {
    private final CompositeEncoder output;

    yn0(CompositeEncoder output) {
        this.output = output;
    }

    public boolean e(SerialDescriptor descriptor, int index) {
        return output.shouldEncodeElementDefault(descriptor, index);
    }

    public void w(SerialDescriptor descriptor, int index, String value) {
        output.encodeStringElement(descriptor, index, value);
    }

    public void A(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        output.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void a(SerialDescriptor descriptor) {
        output.endStructure(descriptor);
    }
}
