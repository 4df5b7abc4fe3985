// Stand-in: kotlinx.serialization's GeneratedSerializer under its renamed name; b = childSerializers, d = descriptor,
// c = serialize, a = deserialize.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface h62 extends GeneratedSerializer {
    wz2[] b();

    yc5 d();

    void c(tm1 encoder, Object value);

    Object a(s31 decoder);

    @Override
    default KSerializer[] childSerializers() {
        return b();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        c(new tm1(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return a(new s31(decoder));
    }
}
