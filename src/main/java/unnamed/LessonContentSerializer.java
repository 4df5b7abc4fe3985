/*
 * Converts LessonContent to and from any kotlinx.serialization format as a structure of thirteen
 * elements. The static block builds the descriptor, whose element order fixes the indexes used by
 * deserialize, serialize and childSerializers, so all three must list the same elements in the
 * same order. Decoding accepts elements in whatever order the format yields them and records each
 * one seen in a bit mask that goes to the constructor. Encoding writes each element unless it
 * equals its default value. Element 8, the steps list, uses a serializer taken lazily from
 * LessonContent.childSerializers.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LessonContentSerializer implements GeneratedSerializer {
   /**
    * Built once in the static block; getDescriptor returns this same instance on every call.
    */
   private static final SerialDescriptor descriptor;
   public static final LessonContentSerializer INSTANCE;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      Lazy[] childSerializers = LessonContent.childSerializers;
      boolean decoding = true;
      // one bit per decoded element, in descriptor order
      int seen = 0;
      // Locals start at null or 0, and any element missing from the input keeps that value when
      // passed to the constructor.
      String id = null;
      String title = null;
      String subtitle = null;
      String mascot = null;
      String quizMascot = null;
      String quizArt = null;
      String cover = null;
      int xp = 0;
      List steps = null;
      String track = null;
      String grade = null;
      Integer unit = null;
      Integer order = null;

      // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop.
      // Indexes may come in any order, and any element may be absent because every one is declared
      // optional.
      while(decoding) {
         int index = composite.decodeElementIndex(serialDescriptor);
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            id = composite.decodeStringElement(serialDescriptor, 0);
            // For example, input holding only id and xp leaves seen at 1 | 128 = 129, with every
            // other bit clear.
            seen |= 1;
            break;
         case 1:
            // A repeated index overwrites the earlier value and sets the same bit again, so
            // duplicates leave the mask unchanged.
            title = composite.decodeStringElement(serialDescriptor, 1);
            seen |= 2;
            break;
         case 2:
            subtitle = (String)composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, subtitle);
            seen |= 4;
            break;
         case 3:
            mascot = composite.decodeStringElement(serialDescriptor, 3);
            seen |= 8;
            break;
         case 4:
            quizMascot = (String)composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, quizMascot);
            seen |= 16;
            break;
         case 5:
            quizArt = (String)composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, quizArt);
            seen |= 32;
            break;
         case 6:
            cover = (String)composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, cover);
            seen |= 64;
            break;
         case 7:
            xp = composite.decodeIntElement(serialDescriptor, 7);
            seen |= 128;
            break;
         case 8:
            // The steps serializer comes from entry 8 of the Lazy array and is resolved on first
            // use. The list decoded so far is passed in as the previous value.
            steps = (List)composite.decodeSerializableElement(serialDescriptor, 8, (KSerializer)childSerializers[8].getValue(), steps);
            seen |= 256;
            break;
         case 9:
            track = (String)composite.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, track);
            seen |= 512;
            break;
         case 10:
            grade = (String)composite.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, grade);
            seen |= 1024;
            break;
         case 11:
            unit = (Integer)composite.decodeNullableSerializableElement(serialDescriptor, 11, IntSerializer.INSTANCE, unit);
            seen |= 2048;
            break;
         case 12:
            order = (Integer)composite.decodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, order);
            seen |= 4096;
            break;
         default:
            // Any index outside -1..12 goes to unknownIndex, and the method then returns null
            // without calling endStructure.
            SerializationExceptions.unknownIndex(index);
            return null;
         }
      }

      composite.endStructure(serialDescriptor);
      // The mask is the constructor's first argument, followed by the thirteen values in
      // descriptor order.
      return new LessonContent(seen, id, title, subtitle, mascot, quizMascot, quizArt, cover, xp, steps, track, grade, unit, order);
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] childSerializers = LessonContent.childSerializers;
      // Array positions must match descriptor indexes. The nullable elements 2, 4, 5, 6, 9 and 10
      // wrap the string serializer, 11 and 12 wrap the int serializer, and 8 reuses the lazily
      // created steps serializer.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, (KSerializer)childSerializers[8].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LessonContent content = (LessonContent)value;
      Integer order = content.order;
      Integer unit = content.unit;
      String grade = content.grade;
      String track = content.track;
      List steps = content.steps;
      int xp = content.xp;
      String cover = content.cover;
      String quizArt = content.quizArt;
      String quizMascot = content.quizMascot;
      String mascot = content.mascot;
      String subtitle = content.subtitle;
      String title = content.title;
      String id = content.id;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      Lazy[] childSerializers = LessonContent.childSerializers;
      // elements still holding their default values are skipped unless the format asks for defaults
      if(composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(id, "")) {
         composite.encodeStringElement(serialDescriptor, 0, id);
      }

      if(composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(title, "")) {
         composite.encodeStringElement(serialDescriptor, 1, title);
      }

      if(composite.shouldEncodeElementDefault(serialDescriptor, 2) || subtitle != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, subtitle);
      }

      // The default for mascot is the literal "call", not the empty string, so an empty mascot
      // counts as a real value and is written.
      if(composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(mascot, "call")) {
         composite.encodeStringElement(serialDescriptor, 3, mascot);
      }

      if(composite.shouldEncodeElementDefault(serialDescriptor, 4) || quizMascot != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, quizMascot);
      }

      if(composite.shouldEncodeElementDefault(serialDescriptor, 5) || quizArt != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, quizArt);
      }

      if(composite.shouldEncodeElementDefault(serialDescriptor, 6) || cover != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, cover);
      }

      // The default for xp is 0, so an xp of 0 is skipped under the same rule and decodes back
      // into the local starting value of 0.
      if(composite.shouldEncodeElementDefault(serialDescriptor, 7) || xp != 0) {
         composite.encodeIntElement(serialDescriptor, 7, xp);
      }

      // Steps are compared with LessonDefaults.STEPS by list equality, so a different list holding
      // equal elements also counts as the default and is skipped.
      if(composite.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(steps, LessonDefaults.STEPS)) {
         composite.encodeSerializableElement(serialDescriptor, 8, (KSerializer)childSerializers[8].getValue(), steps);
      }

      // The remaining nullable elements count as default only when they are null.
      if(composite.shouldEncodeElementDefault(serialDescriptor, 9) || track != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, track);
      }

      if(composite.shouldEncodeElementDefault(serialDescriptor, 10) || grade != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, grade);
      }

      if(composite.shouldEncodeElementDefault(serialDescriptor, 11) || unit != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 11, IntSerializer.INSTANCE, unit);
      }

      if(composite.shouldEncodeElementDefault(serialDescriptor, 12) || order != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, order);
      }

      // A content holding only defaults, under a format that omits defaults, ends up with no
      // elements between begin and end.
      composite.endStructure(serialDescriptor);
   }

   static {
      // The instance is created before the descriptor because the descriptor takes it as its
      // generated serializer.
      LessonContentSerializer serializer = new LessonContentSerializer();
      INSTANCE = serializer;
      // The element count of 13 must match the number of addElement calls below and the cases of
      // the switch in deserialize.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.beinoptions.academy.ui.screens.lesson.LessonContent", serializer, 13);
      // The true flag marks each element optional, which is what lets decoding accept input that
      // lacks any of them.
      serialDescriptor.addElement("id", true);
      serialDescriptor.addElement("title", true);
      serialDescriptor.addElement("subtitle", true);
      serialDescriptor.addElement("mascot", true);
      serialDescriptor.addElement("quizMascot", true);
      serialDescriptor.addElement("quizArt", true);
      serialDescriptor.addElement("cover", true);
      serialDescriptor.addElement("xp", true);
      serialDescriptor.addElement("steps", true);
      serialDescriptor.addElement("track", true);
      serialDescriptor.addElement("grade", true);
      serialDescriptor.addElement("unit", true);
      serialDescriptor.addElement("order", true);
      descriptor = serialDescriptor;
   }
}
