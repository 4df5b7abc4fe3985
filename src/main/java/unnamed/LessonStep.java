/*
 * Holds one lesson step as an immutable record of 44 fields. The record is built by a constructor
 * that takes two presence bitmasks and keeps only the arguments whose bit is set. Every absent
 * field becomes null, except type, which becomes the empty string. The childSerializers table
 * lines up position for position with the declared fields, counting from 0. It holds a lazily
 * built entry only at the list-valued positions. equals, hashCode and toString each walk all 44
 * fields in declaration order, which gives value semantics over the whole record.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class LessonStep {
    public static final LessonStepCompanion Companion = new LessonStepCompanion();
    /**
     * Not nulled by absence: when its bit is clear the constructor stores the empty string, unlike
     * every other field, and hashCode depends on that.
     */
    public final String type;
    public final String title;
    public final String body;
    public final String mascotLine;
    public final String mascotState;
    public final String image;
    /**
     * Like every list-valued field, takeaways (position 6) and bullets (position 7) line up with a
     * non-null childSerializers entry at the same position.
     */
    public final List takeaways;
    public final List bullets;
    public final String prompt;
    public final String statement;
    public final String sentence;
    public final String explain;
    public final List options;
    /**
     * Boxed so absence can be null; an index of 0 is a real value and is distinct from an absent
     * one in equals and hashCode.
     */
    public final Integer answerIndex;
    /**
     * Three states: true, false, or null when absent; equals keeps null distinct from false.
     */
    public final Boolean answer;
    public final List pairs;
    public final List items;
    /**
     * pairs, items, rows and groups occupy positions 15 through 18, which is why childSerializers
     * has four consecutive lazy entries there.
     */
    public final List rows;
    public final List groups;
    public final String diagram;
    public final String chart;
    public final List candles;
    public final List hotspots;
    public final String answerId;
    public final String pose;
    public final String art;
    public final String kind;
    public final Double strike;
    public final Double premium;
    public final Double min;
    public final Double max;
    public final Double start;
    public final String ticker;
    /**
     * legs is the only list in the bitMask2 range and holds the last non-null childSerializers
     * entry, at position 33.
     */
    public final List legs;
    public final String instruction;
    public final Double days;
    public final Double iv;
    public final Double spot;
    public final String mode;
    public final Double account;
    public final Double riskPct;
    public final Double stopPct;
    public final Double price;
    /**
     * Last declared field, position 43; equals, hashCode, toString, bitMask2 and the
     * childSerializers array all end with it.
     */
    public final Double startPrice;

    // Lazily created serializers for the list-typed fields; null where no special serializer is needed.
    public static final Lazy[] childSerializers = new Lazy[]{
        null, null, null, null, null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 4)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 5)),
        null, null, null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 6)),
        null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 7)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 8)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 9)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 10)),
        null,
        null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 11)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 12)),
        null, null, null, null,
        null, null, null,
        null, null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 13)),
        null, null, null,
        null, null, null,
        null, null, null,
        null
    };

    // Each bit in the two masks marks whether the matching field was present; absent fields get their default.
    public LessonStep(int bitMask1, int bitMask2, String type, String title, String body, String mascotLine, String mascotState, String image, List takeaways, List bullets, String prompt, String statement, String sentence, String explain, List options, Integer answerIndex, Boolean answer, List pairs, List items, List rows, List groups, String diagram, String chart, List candles, List hotspots, String answerId, String pose, String art, String kind, Double strike, Double premium, Double min, Double max, Double start, String ticker, List legs, String instruction, Double days, Double iv, Double spot, String mode, Double account, Double riskPct, Double stopPct, Double price, Double startPrice) {
        // bitMask1 covers the first 32 fields, type through start, one bit each in declaration
        // order. bitMask2 covers the remaining 12, ticker through startPrice.
        this.type = (bitMask1 & 1) == 0 ? "" : type;
        // Example: bitMask1 = 3 with bitMask2 = 0 keeps only type and title. body and every later
        // field become null even if a non-null argument was passed for them.
        if ((bitMask1 & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((bitMask1 & 4) == 0) {
            this.body = null;
        } else {
            this.body = body;
        }
        if ((bitMask1 & 8) == 0) {
            this.mascotLine = null;
        } else {
            this.mascotLine = mascotLine;
        }
        if ((bitMask1 & 16) == 0) {
            this.mascotState = null;
        } else {
            this.mascotState = mascotState;
        }
        if ((bitMask1 & 32) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
        // Lists are stored by reference. Later changes to a passed list show through this step and
        // alter its equals and hashCode.
        if ((bitMask1 & 64) == 0) {
            this.takeaways = null;
        } else {
            this.takeaways = takeaways;
        }
        if ((bitMask1 & 128) == 0) {
            this.bullets = null;
        } else {
            this.bullets = bullets;
        }
        if ((bitMask1 & 256) == 0) {
            this.prompt = null;
        } else {
            this.prompt = prompt;
        }
        if ((bitMask1 & 512) == 0) {
            this.statement = null;
        } else {
            this.statement = statement;
        }
        if ((bitMask1 & 1024) == 0) {
            this.sentence = null;
        } else {
            this.sentence = sentence;
        }
        if ((bitMask1 & 2048) == 0) {
            this.explain = null;
        } else {
            this.explain = explain;
        }
        if ((bitMask1 & 4096) == 0) {
            this.options = null;
        } else {
            this.options = options;
        }
        if ((bitMask1 & 8192) == 0) {
            this.answerIndex = null;
        } else {
            this.answerIndex = answerIndex;
        }
        // answer is position 14 and tests 16384 = 2^14. In this range the field at position n
        // always tests 2^n.
        if ((bitMask1 & 16384) == 0) {
            this.answer = null;
        } else {
            this.answer = answer;
        }
        if ((bitMask1 & 32768) == 0) {
            this.pairs = null;
        } else {
            this.pairs = pairs;
        }
        if ((bitMask1 & 65536) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
        if ((bitMask1 & 131072) == 0) {
            this.rows = null;
        } else {
            this.rows = rows;
        }
        if ((bitMask1 & 262144) == 0) {
            this.groups = null;
        } else {
            this.groups = groups;
        }
        if ((bitMask1 & 524288) == 0) {
            this.diagram = null;
        } else {
            this.diagram = diagram;
        }
        if ((bitMask1 & 1048576) == 0) {
            this.chart = null;
        } else {
            this.chart = chart;
        }
        if ((bitMask1 & 2097152) == 0) {
            this.candles = null;
        } else {
            this.candles = candles;
        }
        if ((bitMask1 & 4194304) == 0) {
            this.hotspots = null;
        } else {
            this.hotspots = hotspots;
        }
        if ((bitMask1 & 8388608) == 0) {
            this.answerId = null;
        } else {
            this.answerId = answerId;
        }
        if ((bitMask1 & 16777216) == 0) {
            this.pose = null;
        } else {
            this.pose = pose;
        }
        if ((bitMask1 & 33554432) == 0) {
            this.art = null;
        } else {
            this.art = art;
        }
        if ((bitMask1 & 67108864) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
        if ((bitMask1 & 134217728) == 0) {
            this.strike = null;
        } else {
            this.strike = strike;
        }
        if ((bitMask1 & 268435456) == 0) {
            this.premium = null;
        } else {
            this.premium = premium;
        }
        if ((bitMask1 & 536870912) == 0) {
            this.min = null;
        } else {
            this.min = min;
        }
        if ((bitMask1 & 1073741824) == 0) {
            this.max = null;
        } else {
            this.max = max;
        }
        // Bit 31 is the sign bit, 0x80000000, so bitMask1 is negative whenever start is present.
        // The test still works because it masks rather than compares.
        if ((bitMask1 & 0x80000000) == 0) {
            this.start = null;
        } else {
            this.start = start;
        }
        // bitMask2 restarts at bit 0 with ticker, position 32. Only its low 12 bits are read, so
        // any higher bits have no effect.
        if ((bitMask2 & 1) == 0) {
            this.ticker = null;
        } else {
            this.ticker = ticker;
        }
        if ((bitMask2 & 2) == 0) {
            this.legs = null;
        } else {
            this.legs = legs;
        }
        if ((bitMask2 & 4) == 0) {
            this.instruction = null;
        } else {
            this.instruction = instruction;
        }
        if ((bitMask2 & 8) == 0) {
            this.days = null;
        } else {
            this.days = days;
        }
        if ((bitMask2 & 16) == 0) {
            this.iv = null;
        } else {
            this.iv = iv;
        }
        if ((bitMask2 & 32) == 0) {
            this.spot = null;
        } else {
            this.spot = spot;
        }
        if ((bitMask2 & 64) == 0) {
            this.mode = null;
        } else {
            this.mode = mode;
        }
        if ((bitMask2 & 128) == 0) {
            this.account = null;
        } else {
            this.account = account;
        }
        if ((bitMask2 & 256) == 0) {
            this.riskPct = null;
        } else {
            this.riskPct = riskPct;
        }
        if ((bitMask2 & 512) == 0) {
            this.stopPct = null;
        } else {
            this.stopPct = stopPct;
        }
        if ((bitMask2 & 1024) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        // startPrice is bit 11 of bitMask2; 2048 is the highest mask value read from it.
        if ((bitMask2 & 2048) == 0) {
            this.startPrice = null;
        } else {
            this.startPrice = startPrice;
        }
    }

    @Override
    public final boolean equals(Object that) {
        // Identity check skips all 44 comparisons when both sides are the same object.
        if (this == that) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(that instanceof LessonStep)) return false;
        LessonStep other = (LessonStep) that;
        // Intrinsics.areEqual is null-safe equality: two nulls match, null never matches a value,
        // and otherwise equals decides. The first mismatching field returns false; the order
        // affects only speed, not the result.
        if (!Intrinsics.areEqual(this.type, other.type)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.body, other.body)) return false;
        if (!Intrinsics.areEqual(this.mascotLine, other.mascotLine)) return false;
        if (!Intrinsics.areEqual(this.mascotState, other.mascotState)) return false;
        if (!Intrinsics.areEqual(this.image, other.image)) return false;
        // Lists compare with List.equals, element by element in order. The same items in a
        // different order make two steps unequal.
        if (!Intrinsics.areEqual(this.takeaways, other.takeaways)) return false;
        if (!Intrinsics.areEqual(this.bullets, other.bullets)) return false;
        if (!Intrinsics.areEqual(this.prompt, other.prompt)) return false;
        if (!Intrinsics.areEqual(this.statement, other.statement)) return false;
        if (!Intrinsics.areEqual(this.sentence, other.sentence)) return false;
        if (!Intrinsics.areEqual(this.explain, other.explain)) return false;
        if (!Intrinsics.areEqual(this.options, other.options)) return false;
        if (!Intrinsics.areEqual(this.answerIndex, other.answerIndex)) return false;
        if (!Intrinsics.areEqual(this.answer, other.answer)) return false;
        if (!Intrinsics.areEqual(this.pairs, other.pairs)) return false;
        if (!Intrinsics.areEqual(this.items, other.items)) return false;
        if (!Intrinsics.areEqual(this.rows, other.rows)) return false;
        if (!Intrinsics.areEqual(this.groups, other.groups)) return false;
        if (!Intrinsics.areEqual(this.diagram, other.diagram)) return false;
        if (!Intrinsics.areEqual(this.chart, other.chart)) return false;
        if (!Intrinsics.areEqual(this.candles, other.candles)) return false;
        if (!Intrinsics.areEqual(this.hotspots, other.hotspots)) return false;
        if (!Intrinsics.areEqual(this.answerId, other.answerId)) return false;
        if (!Intrinsics.areEqual(this.pose, other.pose)) return false;
        if (!Intrinsics.areEqual(this.art, other.art)) return false;
        if (!Intrinsics.areEqual(this.kind, other.kind)) return false;
        // Boxed Doubles compare via Double.equals, so NaN matches NaN and 0.0 does not match -0.0,
        // unlike == on primitive doubles.
        if (!Intrinsics.areEqual(this.strike, other.strike)) return false;
        if (!Intrinsics.areEqual(this.premium, other.premium)) return false;
        if (!Intrinsics.areEqual(this.min, other.min)) return false;
        if (!Intrinsics.areEqual(this.max, other.max)) return false;
        if (!Intrinsics.areEqual(this.start, other.start)) return false;
        if (!Intrinsics.areEqual(this.ticker, other.ticker)) return false;
        if (!Intrinsics.areEqual(this.legs, other.legs)) return false;
        if (!Intrinsics.areEqual(this.instruction, other.instruction)) return false;
        if (!Intrinsics.areEqual(this.days, other.days)) return false;
        if (!Intrinsics.areEqual(this.iv, other.iv)) return false;
        if (!Intrinsics.areEqual(this.spot, other.spot)) return false;
        if (!Intrinsics.areEqual(this.mode, other.mode)) return false;
        if (!Intrinsics.areEqual(this.account, other.account)) return false;
        if (!Intrinsics.areEqual(this.riskPct, other.riskPct)) return false;
        if (!Intrinsics.areEqual(this.stopPct, other.stopPct)) return false;
        if (!Intrinsics.areEqual(this.price, other.price)) return false;
        if (!Intrinsics.areEqual(this.startPrice, other.startPrice)) return false;
        // Reached only when all 44 fields match.
        return true;
    }

    @Override
    public final int hashCode() {
        // type is dereferenced with no null check. The constructor stores the empty string when
        // type is absent.
        int result = this.type.hashCode();
        // A 31-multiplier fold over all fields in the equals order, wrapping silently on int
        // overflow. A null field adds 0, which stays consistent with equals treating two nulls as
        // equal. Worked case: with type absent and every other field null, the empty string hashes
        // to 0 and each step adds 0, so the result is 0.
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.body == null ? 0 : this.body.hashCode());
        result = result * 31 + (this.mascotLine == null ? 0 : this.mascotLine.hashCode());
        result = result * 31 + (this.mascotState == null ? 0 : this.mascotState.hashCode());
        result = result * 31 + (this.image == null ? 0 : this.image.hashCode());
        // A List contributes its element-wise hash. A step changed through a shared list changes
        // its hash and can no longer be found in a HashSet or HashMap.
        result = result * 31 + (this.takeaways == null ? 0 : this.takeaways.hashCode());
        result = result * 31 + (this.bullets == null ? 0 : this.bullets.hashCode());
        result = result * 31 + (this.prompt == null ? 0 : this.prompt.hashCode());
        result = result * 31 + (this.statement == null ? 0 : this.statement.hashCode());
        result = result * 31 + (this.sentence == null ? 0 : this.sentence.hashCode());
        result = result * 31 + (this.explain == null ? 0 : this.explain.hashCode());
        result = result * 31 + (this.options == null ? 0 : this.options.hashCode());
        result = result * 31 + (this.answerIndex == null ? 0 : this.answerIndex.hashCode());
        result = result * 31 + (this.answer == null ? 0 : this.answer.hashCode());
        result = result * 31 + (this.pairs == null ? 0 : this.pairs.hashCode());
        result = result * 31 + (this.items == null ? 0 : this.items.hashCode());
        result = result * 31 + (this.rows == null ? 0 : this.rows.hashCode());
        result = result * 31 + (this.groups == null ? 0 : this.groups.hashCode());
        result = result * 31 + (this.diagram == null ? 0 : this.diagram.hashCode());
        result = result * 31 + (this.chart == null ? 0 : this.chart.hashCode());
        result = result * 31 + (this.candles == null ? 0 : this.candles.hashCode());
        result = result * 31 + (this.hotspots == null ? 0 : this.hotspots.hashCode());
        result = result * 31 + (this.answerId == null ? 0 : this.answerId.hashCode());
        result = result * 31 + (this.pose == null ? 0 : this.pose.hashCode());
        result = result * 31 + (this.art == null ? 0 : this.art.hashCode());
        result = result * 31 + (this.kind == null ? 0 : this.kind.hashCode());
        // Double.hashCode mixes the two halves of the value's bit pattern, consistent with
        // Double.equals, so 0.0 and -0.0 hash differently.
        result = result * 31 + (this.strike == null ? 0 : this.strike.hashCode());
        result = result * 31 + (this.premium == null ? 0 : this.premium.hashCode());
        result = result * 31 + (this.min == null ? 0 : this.min.hashCode());
        result = result * 31 + (this.max == null ? 0 : this.max.hashCode());
        result = result * 31 + (this.start == null ? 0 : this.start.hashCode());
        result = result * 31 + (this.ticker == null ? 0 : this.ticker.hashCode());
        result = result * 31 + (this.legs == null ? 0 : this.legs.hashCode());
        result = result * 31 + (this.instruction == null ? 0 : this.instruction.hashCode());
        result = result * 31 + (this.days == null ? 0 : this.days.hashCode());
        result = result * 31 + (this.iv == null ? 0 : this.iv.hashCode());
        result = result * 31 + (this.spot == null ? 0 : this.spot.hashCode());
        result = result * 31 + (this.mode == null ? 0 : this.mode.hashCode());
        result = result * 31 + (this.account == null ? 0 : this.account.hashCode());
        result = result * 31 + (this.riskPct == null ? 0 : this.riskPct.hashCode());
        result = result * 31 + (this.stopPct == null ? 0 : this.stopPct.hashCode());
        result = result * 31 + (this.price == null ? 0 : this.price.hashCode());
        // Adding a field means extending the constructor with a mask bit, equals, hashCode,
        // toString and the childSerializers array at the matching position.
        result = result * 31 + (this.startPrice == null ? 0 : this.startPrice.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order with nulls shown as null. An
        // absent field and an explicit null print the same, as do an absent type and an explicit
        // empty one.
        return "LessonStep(type=" + this.type + ", title=" + this.title + ", body=" + this.body + ", mascotLine=" + this.mascotLine +
               ", mascotState=" + this.mascotState + ", image=" + this.image + ", takeaways=" + this.takeaways +
               ", bullets=" + this.bullets + ", prompt=" + this.prompt + ", statement=" + this.statement +
               ", sentence=" + this.sentence + ", explain=" + this.explain + ", options=" + this.options +
               ", answerIndex=" + this.answerIndex + ", answer=" + this.answer + ", pairs=" + this.pairs +
               ", items=" + this.items + ", rows=" + this.rows + ", groups=" + this.groups +
               ", diagram=" + this.diagram + ", chart=" + this.chart + ", candles=" + this.candles +
               ", hotspots=" + this.hotspots + ", answerId=" + this.answerId + ", pose=" + this.pose +
               ", art=" + this.art + ", kind=" + this.kind + ", strike=" + this.strike + ", premium=" + this.premium +
               ", min=" + this.min + ", max=" + this.max + ", start=" + this.start + ", ticker=" + this.ticker +
               ", legs=" + this.legs + ", instruction=" + this.instruction + ", days=" + this.days +
               ", iv=" + this.iv + ", spot=" + this.spot + ", mode=" + this.mode + ", account=" + this.account +
               ", riskPct=" + this.riskPct + ", stopPct=" + this.stopPct + ", price=" + this.price +
               ", startPrice=" + this.startPrice + ")";
    }
}
