/*
 * Converts UserProfile objects to and from kotlinx.serialization encoders and decoders through a
 * three-element descriptor. id sits at index 0 and is required; email and name sit at indices 1
 * and 2 and are optional and nullable. deserialize accepts elements in whatever order the decoder
 * reports them. It records each one seen as a bit in a mask and passes that mask, with the values,
 * to the UserProfile constructor. The indices must stay aligned across the descriptor,
 * childSerializers, the decode switch and the write calls.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UserProfileSerializer implements GeneratedSerializer {
    public static final UserProfileSerializer INSTANCE = new UserProfileSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The 3 is the element count. The order of the addElement calls fixes the indices used
        // everywhere else, and their second argument marks an element optional.
        PluginGeneratedSerialDescriptor pluginGenerated = new PluginGeneratedSerialDescriptor("com.beinoptions.academy.data.model.UserProfile", INSTANCE, 3);
        pluginGenerated.addElement("id", false);
        pluginGenerated.addElement("email", true);
        pluginGenerated.addElement("name", true);
        descriptor = pluginGenerated;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = UserProfileSerializer.descriptor;
        CompositeDecoder decoded = decoder.beginStructure(descriptor);

        boolean loop = true;
        String id = null;
        String email = null;
        String name = null;
        // Presence mask: bit 0 is id, bit 1 is email, bit 2 is name. Example: input holding only
        // id and name gives bits = 1 | 4 = 5.
        int bits = 0;

        while (loop) {
            int index = decoded.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is the decoder's signal that no elements remain; it ends the loop.
                case -1:
                    loop = false;
                    break;
                case 0:
                    id = decoded.decodeStringElement(descriptor, 0);
                    bits |= 1;
                    break;
                case 1:
                    // If email appears twice, the later value overwrites the earlier one and the
                    // same bit is set again.
                    email = (String) decoded.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, email);
                    bits |= 2;
                    break;
                case 2:
                    name = (String) decoded.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                    bits |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 is handed to throwUnknownField rather than skipped.
                    SerializationExceptions.throwUnknownField(index);
                    return null;
            }
        }

        // Closes the structure opened by beginStructure; it must come after the loop has consumed
        // every element.
        decoded.endStructure(descriptor);
        return new UserProfile(bits, id, email, name);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the descriptor indices: a plain string for id, then nullable wrappers for
        // email and name.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserProfile profile = (UserProfile) value;
        profile.getClass();
        SerialDescriptor descriptor = UserProfileSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        String id = profile.id;
        String name = profile.name;
        String email = profile.email;
        // id is written unconditionally because it is the one required element; elements go out in
        // index order 0, 1, 2.
        output.encodeStringElement(descriptor, 0, id);
        // Optional fields are written only when set, unless defaults must be encoded.
        if (output.shouldEncodeElementDefault(descriptor, 1) || email != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, email);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || name != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
