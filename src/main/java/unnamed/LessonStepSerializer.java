package unnamed;

import java.util.List;
import kotlin.Lazy;

/**
 * Encodes and decodes LessonStep as 44 elements whose indices 0 to 43 follow the order of the k
 * calls below. That order must match b(), the index constants in c and a, the bitmask bits and the
 * LessonStep constructor's parameter order. Adding a field means changing all of them and the
 * element count.
 */
public final class LessonStepSerializer implements h62 {
    public static final LessonStepSerializer INSTANCE;
    private static final yc5 descriptor;

    static {
        LessonStepSerializer serializer = new LessonStepSerializer();
        INSTANCE = serializer;

        // The last argument, 44, must equal the number of k calls below. Each call takes the next
        // index, so type is 0 and startPrice is 43.
        al4 desc =
                new al4("com.beinoptions.academy.ui.screens.lesson.LessonStep", serializer, 44);
        desc.k("type", true);
        desc.k("title", true);
        desc.k("body", true);
        desc.k("mascotLine", true);
        desc.k("mascotState", true);
        desc.k("image", true);
        desc.k("takeaways", true);
        desc.k("bullets", true);
        desc.k("prompt", true);
        desc.k("statement", true);
        desc.k("sentence", true);
        desc.k("explain", true);
        desc.k("options", true);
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
        desc.k("start", true);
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
        desc.k("startPrice", true);
        descriptor = desc;
    }

    @Override
    public wz2[] b() {
        // Returns one serializer per element, in index order. Entries taken from lazys use the
        // same index as their element, for example lazys[33] for legs at index 33.
        Lazy[] lazys = LessonStep.childSerializers;
        wz2 strNullable = l87.B(tq5.a);
        wz2 strNullable2 = l87.B(tq5.a);
        wz2 strNullable3 = l87.B(tq5.a);
        wz2 strNullable4 = l87.B(tq5.a);
        wz2 strNullable5 = l87.B(tq5.a);
        wz2 strNullable6 = l87.B((wz2) lazys[6].getValue());
        wz2 strNullable7 = l87.B((wz2) lazys[7].getValue());
        wz2 strNullable8 = l87.B(tq5.a);
        wz2 strNullable9 = l87.B(tq5.a);
        wz2 strNullable10 = l87.B(tq5.a);
        wz2 strNullable11 = l87.B(tq5.a);
        wz2 strNullable12 = l87.B((wz2) lazys[12].getValue());
        wz2 intNullable = l87.B(do2.a);
        wz2 boolNullable = l87.B(i20.a);
        wz2 strNullable13 = l87.B((wz2) lazys[15].getValue());
        wz2 strNullable14 = l87.B((wz2) lazys[16].getValue());
        wz2 strNullable15 = l87.B((wz2) lazys[17].getValue());
        wz2 strNullable16 = l87.B((wz2) lazys[18].getValue());
        wz2 strNullable17 = l87.B(tq5.a);
        wz2 strNullable18 = l87.B(tq5.a);
        wz2 strNullable19 = l87.B((wz2) lazys[21].getValue());
        wz2 strNullable20 = l87.B((wz2) lazys[22].getValue());
        wz2 strNullable21 = l87.B(tq5.a);
        wz2 strNullable22 = l87.B(tq5.a);
        wz2 strNullable23 = l87.B(tq5.a);
        wz2 strNullable24 = l87.B(tq5.a);
        wz2 strNullable25 = l87.B(og1.a);
        wz2 strNullable26 = l87.B(og1.a);
        wz2 strNullable27 = l87.B(og1.a);
        wz2 strNullable28 = l87.B(og1.a);
        wz2 strNullable29 = l87.B(og1.a);
        wz2 strNullable30 = l87.B(tq5.a);
        wz2 strNullable32 = l87.B((wz2) lazys[33].getValue());
        wz2 strNullable33 = l87.B(tq5.a);
        wz2 strNullable34 = l87.B(og1.a);
        wz2 strNullable35 = l87.B(og1.a);
        wz2 strNullable36 = l87.B(og1.a);
        wz2 strNullable37 = l87.B(tq5.a);
        wz2 strNullable38 = l87.B(og1.a);
        wz2 strNullable39 = l87.B(og1.a);
        wz2 strNullable40 = l87.B(og1.a);
        wz2 strNullable41 = l87.B(og1.a);
        wz2 strNullable42 = l87.B(og1.a);
        // Only index 0 is the plain tq5.a, and every other entry is wrapped by l87.B, matching c,
        // which writes type with w and the rest with A. The variable names do not give the element
        // types. As the casts in a show, tq5.a pairs with String fields, og1.a with Double, do2.a
        // with Integer and i20.a with Boolean.
        return new wz2[] {
            tq5.a, strNullable, strNullable2, strNullable3, strNullable4, strNullable5, strNullable6, strNullable7,
            strNullable8, strNullable9, strNullable10, strNullable11, strNullable12, intNullable, boolNullable,
            strNullable13, strNullable14, strNullable15, strNullable16, strNullable17,
            strNullable18, strNullable19, strNullable20, strNullable21, strNullable22, strNullable23, strNullable24,
            strNullable25, strNullable26, strNullable27,
            strNullable28, strNullable29, strNullable30, strNullable32, strNullable33, strNullable34, strNullable35,
            strNullable36, strNullable37,
            strNullable38, strNullable39, strNullable40, strNullable41, strNullable42
        };
    }

    @Override
    public yc5 d() {
        return descriptor;
    }

    @Override
    public void c(tm1 encoder, Object value) {
        LessonStep self = (LessonStep) value;
        // Throws NullPointerException for a null value before the structure is opened.
        self.getClass();
        yc5 desc = descriptor;
        yn0 output = encoder.c(desc);
        Lazy[] lazys = LessonStep.childSerializers;
        // An element is written when defaults are encoded or when it differs from its default
        if (output.e(desc, 0) || !pp2.g(self.type, "")) {
            output.w(desc, 0, self.type);
        }
        // Apart from type, every element's default is null, so a null field is skipped unless
        // output.e(desc) asks for defaults.
        if (output.e(desc, 1) || self.title != null) {
            output.A(desc, 1, tq5.a, self.title);
        }
        if (output.e(desc, 2) || self.body != null) {
            output.A(desc, 2, tq5.a, self.body);
        }
        if (output.e(desc, 3) || self.mascotLine != null) {
            output.A(desc, 3, tq5.a, self.mascotLine);
        }
        if (output.e(desc, 4) || self.mascotState != null) {
            output.A(desc, 4, tq5.a, self.mascotState);
        }
        if (output.e(desc, 5) || self.image != null) {
            output.A(desc, 5, tq5.a, self.image);
        }
        if (output.e(desc, 6) || self.takeaways != null) {
            output.A(desc, 6, (wz2) lazys[6].getValue(), self.takeaways);
        }
        if (output.e(desc, 7) || self.bullets != null) {
            output.A(desc, 7, (wz2) lazys[7].getValue(), self.bullets);
        }
        if (output.e(desc, 8) || self.prompt != null) {
            output.A(desc, 8, tq5.a, self.prompt);
        }
        if (output.e(desc, 9) || self.statement != null) {
            output.A(desc, 9, tq5.a, self.statement);
        }
        if (output.e(desc, 10) || self.sentence != null) {
            output.A(desc, 10, tq5.a, self.sentence);
        }
        if (output.e(desc, 11) || self.explain != null) {
            output.A(desc, 11, tq5.a, self.explain);
        }
        if (output.e(desc, 12) || self.options != null) {
            output.A(desc, 12, (wz2) lazys[12].getValue(), self.options);
        }
        if (output.e(desc, 13) || self.answerIndex != null) {
            output.A(desc, 13, do2.a, self.answerIndex);
        }
        if (output.e(desc, 14) || self.answer != null) {
            output.A(desc, 14, i20.a, self.answer);
        }
        if (output.e(desc, 15) || self.pairs != null) {
            output.A(desc, 15, (wz2) lazys[15].getValue(), self.pairs);
        }
        if (output.e(desc, 16) || self.items != null) {
            output.A(desc, 16, (wz2) lazys[16].getValue(), self.items);
        }
        if (output.e(desc, 17) || self.rows != null) {
            output.A(desc, 17, (wz2) lazys[17].getValue(), self.rows);
        }
        if (output.e(desc, 18) || self.groups != null) {
            output.A(desc, 18, (wz2) lazys[18].getValue(), self.groups);
        }
        if (output.e(desc, 19) || self.diagram != null) {
            output.A(desc, 19, tq5.a, self.diagram);
        }
        if (output.e(desc, 20) || self.chart != null) {
            output.A(desc, 20, tq5.a, self.chart);
        }
        if (output.e(desc, 21) || self.candles != null) {
            output.A(desc, 21, (wz2) lazys[21].getValue(), self.candles);
        }
        if (output.e(desc, 22) || self.hotspots != null) {
            output.A(desc, 22, (wz2) lazys[22].getValue(), self.hotspots);
        }
        if (output.e(desc, 23) || self.answerId != null) {
            output.A(desc, 23, tq5.a, self.answerId);
        }
        if (output.e(desc, 24) || self.pose != null) {
            output.A(desc, 24, tq5.a, self.pose);
        }
        if (output.e(desc, 25) || self.art != null) {
            output.A(desc, 25, tq5.a, self.art);
        }
        if (output.e(desc, 26) || self.kind != null) {
            output.A(desc, 26, tq5.a, self.kind);
        }
        if (output.e(desc, 27) || self.strike != null) {
            output.A(desc, 27, og1.a, self.strike);
        }
        if (output.e(desc, 28) || self.premium != null) {
            output.A(desc, 28, og1.a, self.premium);
        }
        if (output.e(desc, 29) || self.min != null) {
            output.A(desc, 29, og1.a, self.min);
        }
        if (output.e(desc, 30) || self.max != null) {
            output.A(desc, 30, og1.a, self.max);
        }
        if (output.e(desc, 31) || self.start != null) {
            output.A(desc, 31, og1.a, self.start);
        }
        if (output.e(desc, 32) || self.ticker != null) {
            output.A(desc, 32, tq5.a, self.ticker);
        }
        if (output.e(desc, 33) || self.legs != null) {
            output.A(desc, 33, (wz2) lazys[33].getValue(), self.legs);
        }
        if (output.e(desc, 34) || self.instruction != null) {
            output.A(desc, 34, tq5.a, self.instruction);
        }
        if (output.e(desc, 35) || self.days != null) {
            output.A(desc, 35, og1.a, self.days);
        }
        if (output.e(desc, 36) || self.iv != null) {
            output.A(desc, 36, og1.a, self.iv);
        }
        if (output.e(desc, 37) || self.spot != null) {
            output.A(desc, 37, og1.a, self.spot);
        }
        if (output.e(desc, 38) || self.mode != null) {
            output.A(desc, 38, tq5.a, self.mode);
        }
        if (output.e(desc, 39) || self.account != null) {
            output.A(desc, 39, og1.a, self.account);
        }
        if (output.e(desc, 40) || self.riskPct != null) {
            output.A(desc, 40, og1.a, self.riskPct);
        }
        if (output.e(desc, 41) || self.stopPct != null) {
            output.A(desc, 41, og1.a, self.stopPct);
        }
        if (output.e(desc, 42) || self.price != null) {
            output.A(desc, 42, og1.a, self.price);
        }
        if (output.e(desc, 43) || self.startPrice != null) {
            output.A(desc, 43, og1.a, self.startPrice);
        }
        // Closes the structure opened by encoder.c and must run after the last element is written.
        output.a(desc);
    }

    @Override
    public Object a(s31 decoder) {
        yc5 desc = descriptor;
        xn0 input = decoder.c(desc);
        Lazy[] lazys = LessonStep.childSerializers;
        // i records elements 0 to 31 as bits 0 to 31, and i2 records elements 32 to 43 as bits 0
        // to 11. For example, decoding title (1) and legs (33) leaves i = 2 and i2 = 2. Both masks
        // are passed first to the LessonStep constructor.
        int i = 0;
        int i2 = 0;
        // Every field starts null, so an element absent from the input stays null and its bit
        // stays clear.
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
            // Elements may arrive in any order, and input.i returns -1 after the last one. A
            // repeated index is decoded again and replaces the earlier value; each A call is
            // passed the current value as its last argument.
            int idx = input.i(desc);
            switch (idx) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // type is read with n rather than A, and no prior value is passed, unlike
                    // every other element.
                    type = input.n(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    title = (String) input.A(
                        desc, 1, tq5.a, title);
                    i |= 2;
                    break;
                case 2:
                    body = (String) input.A(
                        desc, 2, tq5.a, body);
                    i |= 4;
                    break;
                case 3:
                    mascotLine = (String) input.A(
                        desc, 3, tq5.a, mascotLine);
                    i |= 8;
                    break;
                case 4:
                    mascotState = (String) input.A(
                        desc, 4, tq5.a, mascotState);
                    i |= 16;
                    break;
                case 5:
                    image = (String) input.A(
                        desc, 5, tq5.a, image);
                    i |= 32;
                    break;
                case 6:
                    takeaways = (List) input.A(
                        desc, 6, (wz2) lazys[6].getValue(), takeaways);
                    i |= 64;
                    break;
                case 7:
                    bullets = (List) input.A(
                        desc, 7, (wz2) lazys[7].getValue(), bullets);
                    i |= 128;
                    break;
                case 8:
                    prompt = (String) input.A(
                        desc, 8, tq5.a, prompt);
                    i |= 256;
                    break;
                case 9:
                    statement = (String) input.A(
                        desc, 9, tq5.a, statement);
                    i |= 512;
                    break;
                case 10:
                    sentence = (String) input.A(
                        desc, 10, tq5.a, sentence);
                    i |= 1024;
                    break;
                case 11:
                    explain = (String) input.A(
                        desc, 11, tq5.a, explain);
                    i |= 2048;
                    break;
                case 12:
                    options = (List) input.A(
                        desc, 12, (wz2) lazys[12].getValue(), options);
                    i |= 4096;
                    break;
                case 13:
                    answerIndex = (Integer) input.A(
                        desc, 13, do2.a, answerIndex);
                    i |= 8192;
                    break;
                case 14:
                    answer = (Boolean) input.A(
                        desc, 14, i20.a, answer);
                    i |= 16384;
                    break;
                case 15:
                    pairs = (List) input.A(
                        desc, 15, (wz2) lazys[15].getValue(), pairs);
                    i |= 32768;
                    break;
                case 16:
                    items = (List) input.A(
                        desc, 16, (wz2) lazys[16].getValue(), items);
                    i |= 65536;
                    break;
                case 17:
                    rows = (List) input.A(
                        desc, 17, (wz2) lazys[17].getValue(), rows);
                    i |= 131072;
                    break;
                case 18:
                    groups = (List) input.A(
                        desc, 18, (wz2) lazys[18].getValue(), groups);
                    i |= 262144;
                    break;
                case 19:
                    diagram = (String) input.A(
                        desc, 19, tq5.a, diagram);
                    i |= 524288;
                    break;
                case 20:
                    chart = (String) input.A(
                        desc, 20, tq5.a, chart);
                    i |= 1048576;
                    break;
                case 21:
                    candles = (List) input.A(
                        desc, 21, (wz2) lazys[21].getValue(), candles);
                    i |= 2097152;
                    break;
                case 22:
                    hotspots = (List) input.A(
                        desc, 22, (wz2) lazys[22].getValue(), hotspots);
                    i |= 4194304;
                    break;
                case 23:
                    answerId = (String) input.A(
                        desc, 23, tq5.a, answerId);
                    i |= 8388608;
                    break;
                case 24:
                    pose = (String) input.A(
                        desc, 24, tq5.a, pose);
                    i |= 16777216;
                    break;
                case 25:
                    art = (String) input.A(
                        desc, 25, tq5.a, art);
                    i |= 33554432;
                    break;
                case 26:
                    kind = (String) input.A(
                        desc, 26, tq5.a, kind);
                    i |= 67108864;
                    break;
                case 27:
                    strike = (Double) input.A(
                        desc, 27, og1.a, strike);
                    i |= 134217728;
                    break;
                case 28:
                    premium = (Double) input.A(
                        desc, 28, og1.a, premium);
                    i |= 268435456;
                    break;
                case 29:
                    min = (Double) input.A(
                        desc, 29, og1.a, min);
                    i |= 536870912;
                    break;
                case 30:
                    max = (Double) input.A(
                        desc, 30, og1.a, max);
                    i |= 1073741824;
                    break;
                case 31:
                    start = (Double) input.A(
                        desc, 31, og1.a, start);
                    // Element 31 uses bit 31, 1 << 31, which is Integer.MIN_VALUE.
                    i |= Integer.MIN_VALUE;
                    break;
                case 32:
                    ticker = (String) input.A(
                        desc, 32, tq5.a, ticker);
                    // From element 32 on, bits go into i2 starting again at 1, so element 43 is 1
                    // << 11 = 2048.
                    i2 |= 1;
                    break;
                case 33:
                    legs = (List) input.A(
                        desc, 33, (wz2) lazys[33].getValue(), legs);
                    i2 |= 2;
                    break;
                case 34:
                    instruction = (String) input.A(
                        desc, 34, tq5.a, instruction);
                    i2 |= 4;
                    break;
                case 35:
                    days = (Double) input.A(
                        desc, 35, og1.a, days);
                    i2 |= 8;
                    break;
                case 36:
                    iv = (Double) input.A(
                        desc, 36, og1.a, iv);
                    i2 |= 16;
                    break;
                case 37:
                    spot = (Double) input.A(
                        desc, 37, og1.a, spot);
                    i2 |= 32;
                    break;
                case 38:
                    mode = (String) input.A(
                        desc, 38, tq5.a, mode);
                    i2 |= 64;
                    break;
                case 39:
                    account = (Double) input.A(
                        desc, 39, og1.a, account);
                    i2 |= 128;
                    break;
                case 40:
                    riskPct = (Double) input.A(
                        desc, 40, og1.a, riskPct);
                    i2 |= 256;
                    break;
                case 41:
                    stopPct = (Double) input.A(
                        desc, 41, og1.a, stopPct);
                    i2 |= 512;
                    break;
                case 42:
                    price = (Double) input.A(
                        desc, 42, og1.a, price);
                    i2 |= 1024;
                    break;
                case 43:
                    startPrice = (Double) input.A(
                        desc, 43, og1.a, startPrice);
                    i2 |= 2048;
                    break;
                default:
                    // Any index other than -1 or 0 to 43 is reported here. The return null is
                    // reached only if that call returns normally.
                    SerializationExceptions.throwUnknownIndex(idx);
                    return null;
            }
        }
        // This runs only after the loop has seen -1. No LessonStep is built on the unknown-index
        // path.
        input.a(desc);
        // Arguments follow element order after the two masks. Swapping two fields of the same type
        // would still compile but would mix up their values.
        return new LessonStep(
            i, i2, type, title, body, mascotLine, mascotState, image, takeaways, bullets, prompt,
            statement, sentence, explain, options, answerIndex, answer, pairs, items, rows, groups,
            diagram, chart, candles, hotspots, answerId, pose, art, kind, strike, premium, min, max,
            start, ticker, legs, instruction, days, iv, spot, mode, account, riskPct, stopPct, price,
            startPrice);
    }
}
