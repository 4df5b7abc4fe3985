/*
 * Reads and writes an AchIsland as a two-element structure: a required grade string at index 0 and
 * an optional lessons list at index 1. The static block builds the one descriptor and INSTANCE.
 * deserialize loops over element indices until the decoder reports the end, then hands the
 * collected fields and a bit mask to AchIsland's constructor. serialize always writes grade, and
 * writes lessons only when needed. The list serializer comes from AchIsland.childSerializers, a
 * lazily resolved array that all three methods read.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for AchIsland: grade (0, required) and lessons (1, optional, the lesson ids). */
public final class AchIslandSerializer implements GeneratedSerializer {
   private static final SerialDescriptor descriptor;
   public static final AchIslandSerializer INSTANCE;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      // Only slot 1 of this array is read here, and its serializer is resolved on the first
      // getValue().
      Lazy[] childSerializers = AchIsland.childSerializers;
      boolean decoding = true;
      // one bit per decoded element; AchIsland refuses a mask without bit 0 (grade)
      int seen = 0;
      String grade = null;
      List lessons = null;

      while(decoding) {
         // Elements can arrive in any order or be missing, and -1 means the structure is finished.
         int index = composite.decodeElementIndex(serialDescriptor);
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            grade = composite.decodeStringElement(serialDescriptor, 0);
            seen |= 1;
            break;
         case 1:
            // The list decoded so far is passed as the previous value, so a repeated lessons
            // element is decoded with it in hand.
            lessons = (List)composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer)childSerializers[1].getValue(), lessons);
            seen |= 2;
            break;
         default:
            SerializationExceptions.unknownIndex(index);
            return null;
         }
      }

      composite.endStructure(serialDescriptor);
      // With both elements present seen is 3; with only grade it is 1 and lessons is passed as
      // null.
      return new AchIsland(seen, grade, lessons);
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] childSerializers = AchIsland.childSerializers;
      return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)childSerializers[1].getValue()};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AchIsland island = (AchIsland)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      Lazy[] childSerializers = AchIsland.childSerializers;
      composite.encodeStringElement(serialDescriptor, 0, island.grade);
      // Lessons equal to EmptyLists.INSTANCE are left out unless the encoder is set to write
      // defaults.
      if(composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(island.lessons, EmptyLists.INSTANCE)) {
         composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer)childSerializers[1].getValue(), island.lessons);
      }

      composite.endStructure(serialDescriptor);
   }

   static {
      AchIslandSerializer serializer = new AchIslandSerializer();
      INSTANCE = serializer;
      // The order of the addElement calls fixes the indices 0 and 1 that deserialize switches on;
      // the flag marks lessons as optional and grade as required.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.beinoptions.academy.data.model.AchIsland", serializer, 2);
      serialDescriptor.addElement("grade", false);
      serialDescriptor.addElement("lessons", true);
      descriptor = serialDescriptor;
   }
}
