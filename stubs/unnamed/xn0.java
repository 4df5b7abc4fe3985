// Stand-in: kotlinx.serialization's CompositeDecoder under its renamed name; i = decodeElementIndex,
// n = decodeStringElement, A = decodeNullableSerializableElement, a = endStructure.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class xn0 {
    private final CompositeDecoder input;

    xn0(CompositeDecoder input) {
        this.input = input;
    }

    public int i(SerialDescriptor descriptor) {
        return input.decodeElementIndex(descriptor);
    }

    public String n(SerialDescriptor descriptor, int index) {
        return input.decodeStringElement(descriptor, index);
    }

    public Object A(SerialDescriptor descriptor, int index, KSerializer serializer, Object previous) {
        return input.decodeNullableSerializableElement(descriptor, index, serializer, previous);
    }

    public void a(SerialDescriptor descriptor) {
        input.endStructure(descriptor);
    }
}
