/*
 * Converts PlacementView objects to and from a structured encoding through a descriptor of 19
 * optional elements. serialize writes each field only when it differs from its default, null or
 * the empty string for kind, unless e(desc) returns true; deserialize reads elements in whatever
 * order the decoder yields them, records each seen index as a bit in a mask, and hands the mask
 * with all fields to the PlacementView constructor. Element indices, the descriptor order,
 * childSerializers and both switch tables must stay aligned.
 */
package unnamed;

import java.util.List;

/**
 * Stateless; the shared INSTANCE is created in the static block and passed to the descriptor it
 * builds there.
 */
public final class PlacementViewSerializer implements GeneratedSerializer {
   public static final PlacementViewSerializer INSTANCE;
   /**
    * Built once and shared by getDescriptor, serialize and deserialize.
    */
   private static final SerialDescriptor descriptor;

   static {
      PlacementViewSerializer instance = new PlacementViewSerializer();
      INSTANCE = instance;
      // The capacity 19 must equal the number of addElement calls that follow.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.beinoptions.academy.ui.screens.placement.PlacementView", instance, 19);
      // The true flag marks each element optional, so input may leave any of them out, matching
      // how serialize skips default values.
      generated.addElement("kind", true);
      generated.addElement("probe", true);
      generated.addElement("asked", true);
      generated.addElement("askedHere", true);
      generated.addElement("isSecondChance", true);
      generated.addElement("island", true);
      generated.addElement("cleared", true);
      generated.addElement("next", true);
      generated.addElement("direction", true);
      generated.addElement("at", true);
      generated.addElement("entry", true);
      generated.addElement("clearedAll", true);
      generated.addElement("verified", true);
      generated.addElement("assumed", true);
      generated.addElement("skippedLessons", true);
      generated.addElement("missed", true);
      generated.addElement("rungs", true);
      generated.addElement("map", true);
      generated.addElement("reason", true);
      descriptor = generated;
   }

   /**
    * Reads one PlacementView; the decoder is opened with the shared descriptor and closed once the
    * element stream ends.
    */
   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // Five fields, indices 12, 13, 15, 16 and 17, take their serializers from PlacementView's
      // Lazy array; the rest use fixed serializer instances.
      Lazy[] serializers = PlacementView.childSerializers;
      // All fields start null, so an element absent from the input reaches the constructor as null
      // with its mask bit clear.
      String kind = null;
      Object probe = null;
      Object asked = null;
      Object askedHere = null;
      Object isSecondChance = null;
      Object island = null;
      Object cleared = null;
      Object next = null;
      Object direction = null;
      Object at = null;
      Object entry = null;
      Object clearedAll = null;
      Object verified = null;
      Object assumed = null;
      Object skippedLessons = null;
      Object missed = null;
      Object rungs = null;
      Object map = null;
      Object reason = null;
      // Bit n of the mask records that element n was present in the input.
      int mask = 0;
      boolean reading = true;

      while(reading) {
         // The loop takes indices in any order and ends when the decoder returns -1; each case
         // stores the value and sets bit 1 << index.
         int index = composite.decodeElementIndex(desc);
         int updated;
         switch(index) {
         // -1 clears reading and skips the mask update through continue.
         case -1:
            reading = false;
            continue;
         case 0:
            // kind is a non-nullable string, so it uses decodeStringElement rather than the
            // nullable path.
            kind = composite.decodeStringElement(desc, 0);
            updated = mask | 1;
            break;
         case 1:
            // The value decoded so far is passed back in, so if the same index appears again the
            // deserializer receives the earlier result.
            probe = composite.decodeNullableSerializableElement(desc, 1, PlacementKindSerializer.INSTANCE, probe);
            updated = mask | 2;
            break;
         case 2:
            asked = composite.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, asked);
            updated = mask | 4;
            break;
         case 3:
            askedHere = composite.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, askedHere);
            updated = mask | 8;
            break;
         case 4:
            isSecondChance = composite.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, isSecondChance);
            updated = mask | 16;
            break;
         case 5:
            island = composite.decodeNullableSerializableElement(desc, 5, RungSerializer.INSTANCE, island);
            updated = mask | 32;
            break;
         case 6:
            cleared = composite.decodeNullableSerializableElement(desc, 6, BooleanSerializer.INSTANCE, cleared);
            updated = mask | 64;
            break;
         case 7:
            next = composite.decodeNullableSerializableElement(desc, 7, RungSerializer.INSTANCE, next);
            updated = mask | 128;
            break;
         case 8:
            direction = composite.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, direction);
            updated = mask | 256;
            break;
         case 9:
            at = composite.decodeNullableSerializableElement(desc, 9, IntSerializer.INSTANCE, at);
            updated = mask | 512;
            break;
         case 10:
            entry = composite.decodeNullableSerializableElement(desc, 10, RungSerializer.INSTANCE, entry);
            updated = mask | 1024;
            break;
         case 11:
            clearedAll = composite.decodeNullableSerializableElement(desc, 11, BooleanSerializer.INSTANCE, clearedAll);
            updated = mask | 2048;
            break;
         case 12:
            // The serializer for this list field is fetched from its Lazy only when element 12 is
            // actually read.
            verified = composite.decodeNullableSerializableElement(desc, 12, (KSerializer)serializers[12].getValue(), verified);
            updated = mask | 4096;
            break;
         case 13:
            assumed = composite.decodeNullableSerializableElement(desc, 13, (KSerializer)serializers[13].getValue(), assumed);
            updated = mask | 8192;
            break;
         case 14:
            skippedLessons = composite.decodeNullableSerializableElement(desc, 14, IntSerializer.INSTANCE, skippedLessons);
            updated = mask | 16384;
            break;
         case 15:
            missed = composite.decodeNullableSerializableElement(desc, 15, (KSerializer)serializers[15].getValue(), missed);
            updated = mask | 32768;
            break;
         case 16:
            rungs = composite.decodeNullableSerializableElement(desc, 16, (KSerializer)serializers[16].getValue(), rungs);
            updated = mask | 65536;
            break;
         case 17:
            map = composite.decodeNullableSerializableElement(desc, 17, (KSerializer)serializers[17].getValue(), map);
            updated = mask | 131072;
            break;
         case 18:
            reason = composite.decodeNullableSerializableElement(desc, 18, StringSerializer.INSTANCE, reason);
            updated = mask | 262144;
            break;
         default:
            // Any index outside -1 to 18 is reported through throwUnknownField; the return after
            // it only runs if that call returns.
            SerializationExceptions.throwUnknownField(index);
            return null;
         }

         // Example: input with only kind and reason leaves mask at 1 | 262144 = 262145.
         mask = updated;
      }

      // endStructure runs only after the loop has seen -1, before the object is built.
      composite.endStructure(desc);
      // The mask goes in first so the constructor gets presence bits alongside values; the casts
      // assume each serializer produced the field's declared type.
      return new PlacementView(mask, kind, (PlacementKind)probe, (Integer)asked, (Integer)askedHere, (Boolean)isSecondChance, (Rung)island, (Boolean)cleared, (Rung)next, (String)direction, (Integer)at, (Rung)entry, (Boolean)clearedAll, (List)verified, (List)assumed, (Integer)skippedLessons, (List)missed, (List)rungs, (List)map, (String)reason);
   }

   @Override
   public KSerializer[] childSerializers() {
      Lazy[] serializers = PlacementView.childSerializers;
      // One serializer per element in descriptor order; only index 0, kind, is non-nullable, every
      // other one is wrapped with nullable to allow null values.
      return new KSerializer[]{StringSerializer.INSTANCE, SharedUtils.nullable(PlacementKindSerializer.INSTANCE), SharedUtils.nullable(IntSerializer.INSTANCE), SharedUtils.nullable(IntSerializer.INSTANCE), SharedUtils.nullable(BooleanSerializer.INSTANCE), SharedUtils.nullable(RungSerializer.INSTANCE), SharedUtils.nullable(BooleanSerializer.INSTANCE), SharedUtils.nullable(RungSerializer.INSTANCE), SharedUtils.nullable(StringSerializer.INSTANCE), SharedUtils.nullable(IntSerializer.INSTANCE), SharedUtils.nullable(RungSerializer.INSTANCE), SharedUtils.nullable(BooleanSerializer.INSTANCE), SharedUtils.nullable((KSerializer)serializers[12].getValue()), SharedUtils.nullable((KSerializer)serializers[13].getValue()), SharedUtils.nullable(IntSerializer.INSTANCE), SharedUtils.nullable((KSerializer)serializers[15].getValue()), SharedUtils.nullable((KSerializer)serializers[16].getValue()), SharedUtils.nullable((KSerializer)serializers[17].getValue()), SharedUtils.nullable(StringSerializer.INSTANCE)};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException if value is not a PlacementView.
      PlacementView view = (PlacementView)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      Lazy[] serializers = PlacementView.childSerializers;
      // kind is omitted when it equals the empty string and e(desc) is false; each following field
      // is omitted when null under the same e(desc) check.
      if (composite.e(desc) || !Intrinsics.areEqual(view.kind, "")) {
         composite.encodeStringElement(desc, 0, view.kind);
      }

      if (composite.e(desc) || view.probe != null) {
         composite.encodeNullableSerializableElement(desc, 1, PlacementKindSerializer.INSTANCE, view.probe);
      }

      if (composite.e(desc) || view.asked != null) {
         composite.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, view.asked);
      }

      if (composite.e(desc) || view.askedHere != null) {
         composite.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, view.askedHere);
      }

      if (composite.e(desc) || view.isSecondChance != null) {
         composite.encodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, view.isSecondChance);
      }

      if (composite.e(desc) || view.island != null) {
         composite.encodeNullableSerializableElement(desc, 5, RungSerializer.INSTANCE, view.island);
      }

      if (composite.e(desc) || view.cleared != null) {
         composite.encodeNullableSerializableElement(desc, 6, BooleanSerializer.INSTANCE, view.cleared);
      }

      if (composite.e(desc) || view.next != null) {
         composite.encodeNullableSerializableElement(desc, 7, RungSerializer.INSTANCE, view.next);
      }

      if (composite.e(desc) || view.direction != null) {
         composite.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, view.direction);
      }

      if (composite.e(desc) || view.at != null) {
         composite.encodeNullableSerializableElement(desc, 9, IntSerializer.INSTANCE, view.at);
      }

      if (composite.e(desc) || view.entry != null) {
         composite.encodeNullableSerializableElement(desc, 10, RungSerializer.INSTANCE, view.entry);
      }

      if (composite.e(desc) || view.clearedAll != null) {
         composite.encodeNullableSerializableElement(desc, 11, BooleanSerializer.INSTANCE, view.clearedAll);
      }

      // Same Lazy-held serializers that deserialize uses for indices 12, 13, 15, 16 and 17, so
      // both directions agree on the list format.
      if (composite.e(desc) || view.verified != null) {
         composite.encodeNullableSerializableElement(desc, 12, (KSerializer)serializers[12].getValue(), view.verified);
      }

      if (composite.e(desc) || view.assumed != null) {
         composite.encodeNullableSerializableElement(desc, 13, (KSerializer)serializers[13].getValue(), view.assumed);
      }

      if (composite.e(desc) || view.skippedLessons != null) {
         composite.encodeNullableSerializableElement(desc, 14, IntSerializer.INSTANCE, view.skippedLessons);
      }

      if (composite.e(desc) || view.missed != null) {
         composite.encodeNullableSerializableElement(desc, 15, (KSerializer)serializers[15].getValue(), view.missed);
      }

      if (composite.e(desc) || view.rungs != null) {
         composite.encodeNullableSerializableElement(desc, 16, (KSerializer)serializers[16].getValue(), view.rungs);
      }

      if (composite.e(desc) || view.map != null) {
         composite.encodeNullableSerializableElement(desc, 17, (KSerializer)serializers[17].getValue(), view.map);
      }

      // Example: with e(desc) false, a view whose kind is empty and whose only non-null field is
      // reason writes just element 18, and reading it back yields mask 262144.
      if (composite.e(desc) || view.reason != null) {
         composite.encodeNullableSerializableElement(desc, 18, StringSerializer.INSTANCE, view.reason);
      }

      // endStructure closes the structure opened by beginStructure and must follow every element
      // write.
      composite.endStructure(desc);
   }
}
