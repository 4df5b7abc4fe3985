/*
 * Converts LessonStep values to and from any kotlinx.serialization format through one shared
 * serializer and a descriptor built once when the class loads. serialize opens a structure, writes
 * each element only when it differs from its default or the encoder asks for defaults, then closes
 * the structure. deserialize reads element indices in whatever order the decoder supplies, keeps
 * the last value seen for each, records which ones arrived in two int bitmasks, and hands the
 * masks plus all 44 values to a LessonStep constructor. List-valued elements take their
 * serializers lazily from LessonStep.childSerializers.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Encodes and decodes LessonStep as 44 elements whose indices 0 to 43 follow the order of the k
 * calls below. That order must match childSerializers(), the index constants in serialize and deserialize, the bitmask bits and the
 * LessonStep constructor's parameter order. Adding a field means changing all of them and the
 * element count.
 */
public final class LessonStepSerializer implements GeneratedSerializer {
    /**
     * The one instance handed out to callers; the serializer holds no per-call state, so serialize
     * and deserialize can share it across uses.
     */
    public static final LessonStepSerializer INSTANCE;
    /**
     * Built once in the static block and used by getDescriptor, serialize and deserialize, so
     * element numbers in all three refer to the same k registrations.
     */
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor constructor
        // takes the serializer itself; descriptor stays null until the block ends.
        LessonStepSerializer serializer = new LessonStepSerializer();
        INSTANCE = serializer;

        // The third argument, 44, reserves the element slots and must equal the number of k calls
        // that follow; the first argument is the serial name formats see for this type.
        PluginGeneratedSerialDescriptor desc =
                new PluginGeneratedSerialDescriptor("com.beinoptions.academy.ui.screens.lesson.LessonStep", serializer, 44);
        // Each k call appends the next element name, so type is index 0 and title index 1. The
        // true flag marks the element optional: input may leave it out, and deserialize then keeps
        // its local at null and its mask bit clear, so JSON {"title":"Hi"} sets only bit 1 of the
        // first mask.
        desc.k("type", true);
        desc.k("title", true);
        desc.k("body", true);
        desc.k("mascotLine", true);
        desc.k("mascotState", true);
        desc.k("image", true);
        // takeaways and bullets, indices 6 and 7, are the first two list-valued elements.
        desc.k("takeaways", true);
        desc.k("bullets", true);
        desc.k("prompt", true);
        desc.k("statement", true);
        desc.k("sentence", true);
        desc.k("explain", true);
        desc.k("options", true);
        // answerIndex, index 13, is the only Int element, and answer, index 14, the only Boolean
        // element.
        desc.k("answerIndex", true);
        desc.k("answer", true);
        desc.k("pairs", true);
        desc.k("items", true);
        desc.k("rows", true);
        desc.k("groups", true);
        desc.k("diagram", true);
        desc.k("chart", true);
        desc.k("candles", true);
        desc.k("hotspots", true);
        desc.k("answerId", true);
        desc.k("pose", true);
        desc.k("art", true);
        desc.k("kind", true);
        desc.k("strike", true);
        desc.k("premium", true);
        desc.k("min", true);
        desc.k("max", true);
        // start, index 31, is the last element tracked in the first mask, where its bit is the
        // sign bit.
        desc.k("start", true);
        // ticker, index 32, begins the second mask at bit 0, and every later element counts from
        // there.
        desc.k("ticker", true);
        desc.k("legs", true);
        desc.k("instruction", true);
        desc.k("days", true);
        desc.k("iv", true);
        desc.k("spot", true);
        desc.k("mode", true);
        desc.k("account", true);
        desc.k("riskPct", true);
        desc.k("stopPct", true);
        desc.k("price", true);
        // startPrice, index 43, is the last element; its bit in the second mask is 2048, that is 1
        // shifted left 11.
        desc.k("startPrice", true);
        // Published only after every element has been registered.
        descriptor = desc;
    }

    /**
     * Returns one serializer per element, in index order, for the format to inspect. Scalars use
     * the built-in String, Int, Boolean and Double serializers, while elements 6, 7, 12, 15 to 18,
     * 21, 22 and 33 take theirs from LessonStep.childSerializers at the same index.
     */
    @Override
    public KSerializer[] childSerializers() {
        // Each Lazy computes its serializer on the first getValue and returns that same one
        // afterwards.
        Lazy[] lazys = LessonStep.childSerializers;
        KSerializer strNullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable2 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable3 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable4 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable5 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // Element 6, takeaways, is the first list element, and its Lazy slot shares the element's
        // index.
        KSerializer strNullable6 = BuiltinSerializersKt.getNullable((KSerializer) lazys[6].getValue());
        KSerializer strNullable7 = BuiltinSerializersKt.getNullable((KSerializer) lazys[7].getValue());
        KSerializer strNullable8 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable9 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable10 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable11 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable12 = BuiltinSerializersKt.getNullable((KSerializer) lazys[12].getValue());
        // intNullable is element 13, answerIndex, and boolNullable below is element 14, answer.
        KSerializer intNullable = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer boolNullable = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        // Variable numbering drifts from element indices here: strNullable13 is element 15, pairs,
        // because intNullable and boolNullable fill indices 13 and 14.
        KSerializer strNullable13 = BuiltinSerializersKt.getNullable((KSerializer) lazys[15].getValue());
        KSerializer strNullable14 = BuiltinSerializersKt.getNullable((KSerializer) lazys[16].getValue());
        KSerializer strNullable15 = BuiltinSerializersKt.getNullable((KSerializer) lazys[17].getValue());
        KSerializer strNullable16 = BuiltinSerializersKt.getNullable((KSerializer) lazys[18].getValue());
        KSerializer strNullable17 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable18 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable19 = BuiltinSerializersKt.getNullable((KSerializer) lazys[21].getValue());
        KSerializer strNullable20 = BuiltinSerializersKt.getNullable((KSerializer) lazys[22].getValue());
        KSerializer strNullable21 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable22 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable23 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable24 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // strNullable25 to strNullable29 are elements 27 to 31, strike through start, all Double
        // values.
        KSerializer strNullable25 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable26 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable27 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable28 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable29 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable30 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // No strNullable31 exists; this variable is element 33, legs, so the array below still
        // holds 44 entries.
        KSerializer strNullable32 = BuiltinSerializersKt.getNullable((KSerializer) lazys[33].getValue());
        KSerializer strNullable33 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable34 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable35 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable36 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        // strNullable37 is element 38, mode, the last String element.
        KSerializer strNullable37 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer strNullable38 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable39 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable40 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer strNullable41 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        // strNullable42 is element 43, startPrice, the last entry of the array.
        KSerializer strNullable42 = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        // Only index 0 is the plain StringSerializer.INSTANCE, and every other entry is wrapped by getNullable, matching serialize,
        // which writes type with encodeStringElement and the rest with encodeNullableSerializableElement. The variable names do not give the element
        // types. As the casts in deserialize show, StringSerializer pairs with String fields, DoubleSerializer with Double, IntSerializer
        // with Integer and BooleanSerializer with Boolean.
        return new KSerializer[] {
            StringSerializer.INSTANCE, strNullable, strNullable2, strNullable3, strNullable4, strNullable5, strNullable6, strNullable7,
            strNullable8, strNullable9, strNullable10, strNullable11, strNullable12, intNullable, boolNullable,
            strNullable13, strNullable14, strNullable15, strNullable16, strNullable17,
            strNullable18, strNullable19, strNullable20, strNullable21, strNullable22, strNullable23, strNullable24,
            strNullable25, strNullable26, strNullable27,
            strNullable28, strNullable29, strNullable30, strNullable32, strNullable33, strNullable34, strNullable35,
            strNullable36, strNullable37,
            strNullable38, strNullable39, strNullable40, strNullable41, strNullable42
        };
    }

    /**
     * Formats read the element names, count and optional flags from this object.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of another class fails this cast with ClassCastException, and a null value fails
        // the getClass check with NullPointerException, before anything is written.
        LessonStep self = (LessonStep) value;
        self.getClass();
        SerialDescriptor desc = descriptor;
        // All element writes go through the returned CompositeEncoder, opened for this descriptor.
        CompositeEncoder output = encoder.beginStructure(desc);
        // Used only by the list-valued elements, whose serializers come from the same array slots
        // as in childSerializers.
        Lazy[] lazys = LessonStep.childSerializers;
        // An element is written when defaults are encoded or when it differs from its default
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(self.type, "")) {
            // type's default is the empty string: a step with type "quiz" always writes it, while
            // type "" is written only when the encoder asks for defaults.
            output.encodeStringElement(desc, 0, self.type);
        }
        // Apart from type, every element's default is null, so a null field is skipped unless
        // output.shouldEncodeElementDefault asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 1) || self.title != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, self.title);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || self.body != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, self.body);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || self.mascotLine != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, self.mascotLine);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || self.mascotState != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, self.mascotState);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || self.image != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, self.image);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || self.takeaways != null) {
            // The serializer passed here must be the same slot childSerializers wraps for index 6,
            // or the written and declared types diverge.
            output.encodeNullableSerializableElement(desc, 6, (KSerializer) lazys[6].getValue(), self.takeaways);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || self.bullets != null) {
            output.encodeNullableSerializableElement(desc, 7, (KSerializer) lazys[7].getValue(), self.bullets);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || self.prompt != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, self.prompt);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || self.statement != null) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, self.statement);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || self.sentence != null) {
            output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, self.sentence);
        }
        if (output.shouldEncodeElementDefault(desc, 11) || self.explain != null) {
            output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, self.explain);
        }
        if (output.shouldEncodeElementDefault(desc, 12) || self.options != null) {
            // options reads lazys[12]; a slot that does not match the element index would write
            // the value with another element's serializer.
            output.encodeNullableSerializableElement(desc, 12, (KSerializer) lazys[12].getValue(), self.options);
        }
        if (output.shouldEncodeElementDefault(desc, 13) || self.answerIndex != null) {
            // answerIndex is written with IntSerializer, matching the Integer cast in deserialize.
            output.encodeNullableSerializableElement(desc, 13, IntSerializer.INSTANCE, self.answerIndex);
        }
        if (output.shouldEncodeElementDefault(desc, 14) || self.answer != null) {
            // answer uses BooleanSerializer, matching the Boolean cast in deserialize.
            output.encodeNullableSerializableElement(desc, 14, BooleanSerializer.INSTANCE, self.answer);
        }
        if (output.shouldEncodeElementDefault(desc, 15) || self.pairs != null) {
            output.encodeNullableSerializableElement(desc, 15, (KSerializer) lazys[15].getValue(), self.pairs);
        }
        if (output.shouldEncodeElementDefault(desc, 16) || self.items != null) {
            output.encodeNullableSerializableElement(desc, 16, (KSerializer) lazys[16].getValue(), self.items);
        }
        if (output.shouldEncodeElementDefault(desc, 17) || self.rows != null) {
            output.encodeNullableSerializableElement(desc, 17, (KSerializer) lazys[17].getValue(), self.rows);
        }
        if (output.shouldEncodeElementDefault(desc, 18) || self.groups != null) {
            output.encodeNullableSerializableElement(desc, 18, (KSerializer) lazys[18].getValue(), self.groups);
        }
        if (output.shouldEncodeElementDefault(desc, 19) || self.diagram != null) {
            output.encodeNullableSerializableElement(desc, 19, StringSerializer.INSTANCE, self.diagram);
        }
        if (output.shouldEncodeElementDefault(desc, 20) || self.chart != null) {
            output.encodeNullableSerializableElement(desc, 20, StringSerializer.INSTANCE, self.chart);
        }
        if (output.shouldEncodeElementDefault(desc, 21) || self.candles != null) {
            // candles and hotspots, indices 21 and 22, read lazys at those same indices.
            output.encodeNullableSerializableElement(desc, 21, (KSerializer) lazys[21].getValue(), self.candles);
        }
        if (output.shouldEncodeElementDefault(desc, 22) || self.hotspots != null) {
            output.encodeNullableSerializableElement(desc, 22, (KSerializer) lazys[22].getValue(), self.hotspots);
        }
        if (output.shouldEncodeElementDefault(desc, 23) || self.answerId != null) {
            output.encodeNullableSerializableElement(desc, 23, StringSerializer.INSTANCE, self.answerId);
        }
        if (output.shouldEncodeElementDefault(desc, 24) || self.pose != null) {
            output.encodeNullableSerializableElement(desc, 24, StringSerializer.INSTANCE, self.pose);
        }
        if (output.shouldEncodeElementDefault(desc, 25) || self.art != null) {
            output.encodeNullableSerializableElement(desc, 25, StringSerializer.INSTANCE, self.art);
        }
        if (output.shouldEncodeElementDefault(desc, 26) || self.kind != null) {
            output.encodeNullableSerializableElement(desc, 26, StringSerializer.INSTANCE, self.kind);
        }
        if (output.shouldEncodeElementDefault(desc, 27) || self.strike != null) {
            // strike and elements 28 to 31 hold boxed Double values, so null means no value and
            // the element is skipped by default.
            output.encodeNullableSerializableElement(desc, 27, DoubleSerializer.INSTANCE, self.strike);
        }
        if (output.shouldEncodeElementDefault(desc, 28) || self.premium != null) {
            output.encodeNullableSerializableElement(desc, 28, DoubleSerializer.INSTANCE, self.premium);
        }
        if (output.shouldEncodeElementDefault(desc, 29) || self.min != null) {
            output.encodeNullableSerializableElement(desc, 29, DoubleSerializer.INSTANCE, self.min);
        }
        if (output.shouldEncodeElementDefault(desc, 30) || self.max != null) {
            output.encodeNullableSerializableElement(desc, 30, DoubleSerializer.INSTANCE, self.max);
        }
        if (output.shouldEncodeElementDefault(desc, 31) || self.start != null) {
            output.encodeNullableSerializableElement(desc, 31, DoubleSerializer.INSTANCE, self.start);
        }
        if (output.shouldEncodeElementDefault(desc, 32) || self.ticker != null) {
            // ticker is written like the first 32 elements; only deserialize splits indices across
            // two masks.
            output.encodeNullableSerializableElement(desc, 32, StringSerializer.INSTANCE, self.ticker);
        }
        if (output.shouldEncodeElementDefault(desc, 33) || self.legs != null) {
            // legs is the only list element past index 22 and reads lazys[33].
            output.encodeNullableSerializableElement(desc, 33, (KSerializer) lazys[33].getValue(), self.legs);
        }
        if (output.shouldEncodeElementDefault(desc, 34) || self.instruction != null) {
            output.encodeNullableSerializableElement(desc, 34, StringSerializer.INSTANCE, self.instruction);
        }
        if (output.shouldEncodeElementDefault(desc, 35) || self.days != null) {
            output.encodeNullableSerializableElement(desc, 35, DoubleSerializer.INSTANCE, self.days);
        }
        if (output.shouldEncodeElementDefault(desc, 36) || self.iv != null) {
            output.encodeNullableSerializableElement(desc, 36, DoubleSerializer.INSTANCE, self.iv);
        }
        if (output.shouldEncodeElementDefault(desc, 37) || self.spot != null) {
            output.encodeNullableSerializableElement(desc, 37, DoubleSerializer.INSTANCE, self.spot);
        }
        if (output.shouldEncodeElementDefault(desc, 38) || self.mode != null) {
            // mode at index 38 is a String element, unlike the Double elements around it.
            output.encodeNullableSerializableElement(desc, 38, StringSerializer.INSTANCE, self.mode);
        }
        if (output.shouldEncodeElementDefault(desc, 39) || self.account != null) {
            output.encodeNullableSerializableElement(desc, 39, DoubleSerializer.INSTANCE, self.account);
        }
        if (output.shouldEncodeElementDefault(desc, 40) || self.riskPct != null) {
            output.encodeNullableSerializableElement(desc, 40, DoubleSerializer.INSTANCE, self.riskPct);
        }
        if (output.shouldEncodeElementDefault(desc, 41) || self.stopPct != null) {
            output.encodeNullableSerializableElement(desc, 41, DoubleSerializer.INSTANCE, self.stopPct);
        }
        if (output.shouldEncodeElementDefault(desc, 42) || self.price != null) {
            output.encodeNullableSerializableElement(desc, 42, DoubleSerializer.INSTANCE, self.price);
        }
        if (output.shouldEncodeElementDefault(desc, 43) || self.startPrice != null) {
            // startPrice is element 43, the last; nothing follows it but the structure end.
            output.encodeNullableSerializableElement(desc, 43, DoubleSerializer.INSTANCE, self.startPrice);
        }
        // Closes the structure opened by encoder.beginStructure and must run after the last element is written.
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Uses the same descriptor as serialize, so indices from decodeElementIndex match the k
        // order.
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] lazys = LessonStep.childSerializers;
        // i collects presence bits for elements 0 to 31, element n setting 1 shifted left n; i2
        // holds elements 32 to 43 from bit 0. Decoding title and ticker, for example, leaves i at
        // 2 and i2 at 1.
        int i = 0;
        int i2 = 0;
        // Every local starts null and stays null for an absent element, so an explicit null and a
        // missing element differ only in the masks.
        String type = null;
        String title = null;
        String body = null;
        String mascotLine = null;
        String mascotState = null;
        String image = null;
        List takeaways = null;
        List bullets = null;
        String prompt = null;
        String statement = null;
        String sentence = null;
        String explain = null;
        List options = null;
        Integer answerIndex = null;
        Boolean answer = null;
        List pairs = null;
        List items = null;
        List rows = null;
        List groups = null;
        String diagram = null;
        String chart = null;
        List candles = null;
        List hotspots = null;
        String answerId = null;
        String pose = null;
        String art = null;
        String kind = null;
        Double strike = null;
        Double premium = null;
        Double min = null;
        Double max = null;
        Double start = null;
        String ticker = null;
        List legs = null;
        String instruction = null;
        Double days = null;
        Double iv = null;
        Double spot = null;
        String mode = null;
        Double account = null;
        Double riskPct = null;
        Double stopPct = null;
        Double price = null;
        Double startPrice = null;
        boolean running = true;

        while (running) {
            // Elements may arrive in any order, and input.decodeElementIndex returns -1 after the last one. A
            // repeated index is decoded again and replaces the earlier value; each decodeNullableSerializableElement call is
            // passed the current value as its last argument.
            int idx = input.decodeElementIndex(desc);
            switch (idx) {
                // Ending the loop here sends the masks and values gathered so far straight to
                // endStructure and the constructor.
                case -1:
                    running = false;
                    break;
                case 0:
                    // type is read with decodeStringElement rather than decodeNullableSerializableElement, and no prior value is passed, unlike
                    // every other element.
                    type = input.decodeStringElement(desc, 0);
                    // Bit 0 of i records that type was read.
                    i |= 1;
                    break;
                case 1:
                    title = (String) input.decodeNullableSerializableElement(
                        desc, 1, StringSerializer.INSTANCE, title);
                    // Each case sets its bit even when the decoded value is null, so bit 1 means
                    // title appeared in the input, possibly as null.
                    i |= 2;
                    break;
                case 2:
                    body = (String) input.decodeNullableSerializableElement(
                        desc, 2, StringSerializer.INSTANCE, body);
                    i |= 4;
                    break;
                case 3:
                    mascotLine = (String) input.decodeNullableSerializableElement(
                        desc, 3, StringSerializer.INSTANCE, mascotLine);
                    i |= 8;
                    break;
                case 4:
                    mascotState = (String) input.decodeNullableSerializableElement(
                        desc, 4, StringSerializer.INSTANCE, mascotState);
                    i |= 16;
                    break;
                case 5:
                    image = (String) input.decodeNullableSerializableElement(
                        desc, 5, StringSerializer.INSTANCE, image);
                    i |= 32;
                    break;
                case 6:
                    takeaways = (List) input.decodeNullableSerializableElement(
                        desc, 6, (KSerializer) lazys[6].getValue(), takeaways);
                    i |= 64;
                    break;
                case 7:
                    bullets = (List) input.decodeNullableSerializableElement(
                        desc, 7, (KSerializer) lazys[7].getValue(), bullets);
                    i |= 128;
                    break;
                case 8:
                    prompt = (String) input.decodeNullableSerializableElement(
                        desc, 8, StringSerializer.INSTANCE, prompt);
                    i |= 256;
                    break;
                case 9:
                    statement = (String) input.decodeNullableSerializableElement(
                        desc, 9, StringSerializer.INSTANCE, statement);
                    i |= 512;
                    break;
                case 10:
                    sentence = (String) input.decodeNullableSerializableElement(
                        desc, 10, StringSerializer.INSTANCE, sentence);
                    i |= 1024;
                    break;
                case 11:
                    explain = (String) input.decodeNullableSerializableElement(
                        desc, 11, StringSerializer.INSTANCE, explain);
                    i |= 2048;
                    break;
                case 12:
                    options = (List) input.decodeNullableSerializableElement(
                        desc, 12, (KSerializer) lazys[12].getValue(), options);
                    i |= 4096;
                    break;
                case 13:
                    answerIndex = (Integer) input.decodeNullableSerializableElement(
                        desc, 13, IntSerializer.INSTANCE, answerIndex);
                    i |= 8192;
                    break;
                case 14:
                    answer = (Boolean) input.decodeNullableSerializableElement(
                        desc, 14, BooleanSerializer.INSTANCE, answer);
                    // Bit 14, value 16384, marks answer; element n always uses 1 shifted left n in
                    // this first mask.
                    i |= 16384;
                    break;
                case 15:
                    pairs = (List) input.decodeNullableSerializableElement(
                        desc, 15, (KSerializer) lazys[15].getValue(), pairs);
                    i |= 32768;
                    break;
                case 16:
                    items = (List) input.decodeNullableSerializableElement(
                        desc, 16, (KSerializer) lazys[16].getValue(), items);
                    i |= 65536;
                    break;
                case 17:
                    rows = (List) input.decodeNullableSerializableElement(
                        desc, 17, (KSerializer) lazys[17].getValue(), rows);
                    i |= 131072;
                    break;
                case 18:
                    groups = (List) input.decodeNullableSerializableElement(
                        desc, 18, (KSerializer) lazys[18].getValue(), groups);
                    i |= 262144;
                    break;
                case 19:
                    diagram = (String) input.decodeNullableSerializableElement(
                        desc, 19, StringSerializer.INSTANCE, diagram);
                    i |= 524288;
                    break;
                case 20:
                    chart = (String) input.decodeNullableSerializableElement(
                        desc, 20, StringSerializer.INSTANCE, chart);
                    i |= 1048576;
                    break;
                case 21:
                    candles = (List) input.decodeNullableSerializableElement(
                        desc, 21, (KSerializer) lazys[21].getValue(), candles);
                    i |= 2097152;
                    break;
                case 22:
                    hotspots = (List) input.decodeNullableSerializableElement(
                        desc, 22, (KSerializer) lazys[22].getValue(), hotspots);
                    i |= 4194304;
                    break;
                case 23:
                    answerId = (String) input.decodeNullableSerializableElement(
                        desc, 23, StringSerializer.INSTANCE, answerId);
                    i |= 8388608;
                    break;
                case 24:
                    pose = (String) input.decodeNullableSerializableElement(
                        desc, 24, StringSerializer.INSTANCE, pose);
                    i |= 16777216;
                    break;
                case 25:
                    art = (String) input.decodeNullableSerializableElement(
                        desc, 25, StringSerializer.INSTANCE, art);
                    i |= 33554432;
                    break;
                case 26:
                    kind = (String) input.decodeNullableSerializableElement(
                        desc, 26, StringSerializer.INSTANCE, kind);
                    i |= 67108864;
                    break;
                case 27:
                    strike = (Double) input.decodeNullableSerializableElement(
                        desc, 27, DoubleSerializer.INSTANCE, strike);
                    // Bit 27 marks strike; the five Double elements 27 to 31 fill bits 27 to 31.
                    i |= 134217728;
                    break;
                case 28:
                    premium = (Double) input.decodeNullableSerializableElement(
                        desc, 28, DoubleSerializer.INSTANCE, premium);
                    i |= 268435456;
                    break;
                case 29:
                    min = (Double) input.decodeNullableSerializableElement(
                        desc, 29, DoubleSerializer.INSTANCE, min);
                    i |= 536870912;
                    break;
                case 30:
                    max = (Double) input.decodeNullableSerializableElement(
                        desc, 30, DoubleSerializer.INSTANCE, max);
                    // Bit 30, value 1073741824, is the largest positive single-bit int.
                    i |= 1073741824;
                    break;
                case 31:
                    start = (Double) input.decodeNullableSerializableElement(
                        desc, 31, DoubleSerializer.INSTANCE, start);
                    // Integer.MIN_VALUE is 1 shifted left 31, the sign bit, so i turns negative
                    // once start is read; decoding only start gives i = -2147483648.
                    i |= Integer.MIN_VALUE;
                    break;
                case 32:
                    ticker = (String) input.decodeNullableSerializableElement(
                        desc, 32, StringSerializer.INSTANCE, ticker);
                    // The first mask is full, so from ticker on the bits go into i2, starting
                    // again at 1.
                    i2 |= 1;
                    break;
                case 33:
                    legs = (List) input.decodeNullableSerializableElement(
                        desc, 33, (KSerializer) lazys[33].getValue(), legs);
                    i2 |= 2;
                    break;
                case 34:
                    instruction = (String) input.decodeNullableSerializableElement(
                        desc, 34, StringSerializer.INSTANCE, instruction);
                    i2 |= 4;
                    break;
                case 35:
                    days = (Double) input.decodeNullableSerializableElement(
                        desc, 35, DoubleSerializer.INSTANCE, days);
                    i2 |= 8;
                    break;
                case 36:
                    iv = (Double) input.decodeNullableSerializableElement(
                        desc, 36, DoubleSerializer.INSTANCE, iv);
                    i2 |= 16;
                    break;
                case 37:
                    spot = (Double) input.decodeNullableSerializableElement(
                        desc, 37, DoubleSerializer.INSTANCE, spot);
                    i2 |= 32;
                    break;
                case 38:
                    mode = (String) input.decodeNullableSerializableElement(
                        desc, 38, StringSerializer.INSTANCE, mode);
                    // mode sets bit 6 of i2, since element 38 minus 32 is 6.
                    i2 |= 64;
                    break;
                case 39:
                    account = (Double) input.decodeNullableSerializableElement(
                        desc, 39, DoubleSerializer.INSTANCE, account);
                    i2 |= 128;
                    break;
                case 40:
                    riskPct = (Double) input.decodeNullableSerializableElement(
                        desc, 40, DoubleSerializer.INSTANCE, riskPct);
                    i2 |= 256;
                    break;
                case 41:
                    stopPct = (Double) input.decodeNullableSerializableElement(
                        desc, 41, DoubleSerializer.INSTANCE, stopPct);
                    i2 |= 512;
                    break;
                case 42:
                    price = (Double) input.decodeNullableSerializableElement(
                        desc, 42, DoubleSerializer.INSTANCE, price);
                    i2 |= 1024;
                    break;
                case 43:
                    startPrice = (Double) input.decodeNullableSerializableElement(
                        desc, 43, DoubleSerializer.INSTANCE, startPrice);
                    // startPrice, element 43, sets bit 11 of i2, value 2048, the highest bit in
                    // use.
                    i2 |= 2048;
                    break;
                default:
                    // Any index outside 0 to 43 and other than -1 goes to
                    // SerializationExceptions.throwUnknownIndex; if that call returns, deserialize
                    // returns null.
                    SerializationExceptions.throwUnknownIndex(idx);
                    return null;
            }
        }
        // Runs only after the loop has seen the end marker, once every element the decoder
        // supplied has been read.
        input.endStructure(desc);
        // Both masks are passed ahead of the values, so the constructor receives presence
        // information alongside each possibly null value.
        return new LessonStep(
            i, i2, type, title, body, mascotLine, mascotState, image, takeaways, bullets, prompt,
            statement, sentence, explain, options, answerIndex, answer, pairs, items, rows, groups,
            diagram, chart, candles, hotspots, answerId, pose, art, kind, strike, premium, min, max,
            start, ticker, legs, instruction, days, iv, spot, mode, account, riskPct, stopPct, price,
            startPrice);
    }
}
