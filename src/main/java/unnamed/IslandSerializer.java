/*
 * Converts Island to and from a kotlinx.serialization structure of nine elements. deserialize
 * reads elements in whatever order the decoder reports them, keeps each in a local, records it in
 * a bitmask, and passes the mask and values to Island's constructor. serialize writes the eight
 * required elements in order and then the lessons list when needed. Both use the descriptor built
 * once in the static initializer and the lazily created list serializer in slot 8 of
 * Island.SERIALIZERS.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for Island. Elements 0 to 7 (id, num, title, level, desc, bg, available, lessonCount) are required, 8
 * (lessons) is optional; the indices agree across deserialize, serialize and childSerializers.
 */
public final class IslandSerializer implements GeneratedSerializer {
   private static final SerialDescriptor descriptor;
   public static final IslandSerializer INSTANCE;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      // Only slot 8 is read from this array; its serializer is created on the first getValue.
      Lazy[] childSerializers = Island.SERIALIZERS;
      boolean decoding = true;
      // one bit per decoded element, in descriptor order; Island refuses a mask without bits 0 to 7
      int seen = 0;
      String id = null;
      int num = 0;
      String title = null;
      String level = null;
      String desc = null;
      String bg = null;
      boolean available = false;
      int lessonCount = 0;
      List lessons = null;

      while(decoding) {
         // Formats may deliver elements in any order, so each index is dispatched on its own; -1
         // means no elements remain.
         int index = composite.decodeElementIndex(serialDescriptor);
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            id = composite.decodeStringElement(serialDescriptor, 0);
            // Element n sets bit 1 << n: id sets 1, lessonCount 128 and lessons 256, so all eight
            // required elements together give 255.
            seen |= 1;
            break;
         case 1:
            num = composite.decodeIntElement(serialDescriptor, 1);
            seen |= 2;
            break;
         case 2:
            title = composite.decodeStringElement(serialDescriptor, 2);
            seen |= 4;
            break;
         case 3:
            level = composite.decodeStringElement(serialDescriptor, 3);
            seen |= 8;
            break;
         case 4:
            desc = composite.decodeStringElement(serialDescriptor, 4);
            seen |= 16;
            break;
         case 5:
            bg = composite.decodeStringElement(serialDescriptor, 5);
            seen |= 32;
            break;
         case 6:
            available = composite.decodeBooleanElement(serialDescriptor, 6);
            seen |= 64;
            break;
         case 7:
            lessonCount = composite.decodeIntElement(serialDescriptor, 7);
            seen |= 128;
            break;
         case 8:
            // The lessons read so far are passed as the previous value, which a decoder may use if
            // the element appears twice.
            lessons = (List)composite.decodeSerializableElement(serialDescriptor, 8, (KSerializer)childSerializers[8].getValue(), lessons);
            seen |= 256;
            break;
         default:
            // An index outside 0 to 8 goes to unknownIndex; null is returned only if that call
            // comes back.
            SerializationExceptions.unknownIndex(index);
            return null;
         }
      }

      composite.endStructure(serialDescriptor);
      // The mask lets Island tell an absent element from one decoded as 0, false or null.
      return new Island(seen, id, num, title, level, desc, bg, available, lessonCount, lessons);
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] childSerializers = Island.SERIALIZERS;
      // The array's order must match the descriptor's element indices; for example, index 6 is the
      // Boolean available.
      return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer)childSerializers[8].getValue()};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Island island = (Island)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      Lazy[] childSerializers = Island.SERIALIZERS;
      // the required elements are always written
      composite.encodeStringElement(serialDescriptor, 0, island.id);
      composite.encodeIntElement(serialDescriptor, 1, island.num);
      composite.encodeStringElement(serialDescriptor, 2, island.title);
      composite.encodeStringElement(serialDescriptor, 3, island.level);
      composite.encodeStringElement(serialDescriptor, 4, island.desc);
      composite.encodeStringElement(serialDescriptor, 5, island.bg);
      composite.encodeBooleanElement(serialDescriptor, 6, island.available);
      composite.encodeIntElement(serialDescriptor, 7, island.lessonCount);
      // lessons equal to the empty default are skipped unless the format asks for defaults
      if(composite.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(island.lessons, EmptyItemList.instance)) {
         composite.encodeSerializableElement(serialDescriptor, 8, (KSerializer)childSerializers[8].getValue(), island.lessons);
      }

      composite.endStructure(serialDescriptor);
   }

   static {
      IslandSerializer serializer = new IslandSerializer();
      INSTANCE = serializer;
      // Nine is the element count; the addElement calls below must follow the same index order
      // that deserialize and serialize use.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.beinoptions.academy.data.model.Island", serializer, 9);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("num", false);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("level", false);
      serialDescriptor.addElement("desc", false);
      serialDescriptor.addElement("bg", false);
      serialDescriptor.addElement("available", false);
      serialDescriptor.addElement("lessonCount", false);
      // The true flag marks lessons optional, so input without it still decodes.
      serialDescriptor.addElement("lessons", true);
      descriptor = serialDescriptor;
   }
}
