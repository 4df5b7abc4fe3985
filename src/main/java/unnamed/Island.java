/*
 * Serializable value class for one island: nine read-only properties, from id to the lessons list.
 * Equality, hashing and text form are each built from all nine properties. The constructor is fed
 * a seenFields bitmask, with bit i set when property i was decoded. It requires the first eight
 * bits and falls back to a shared empty list when lessons is absent. SERIALIZERS gives
 * per-property serializer slots by declaration order, and only the lessons slot is filled.
 */
package unnamed;

import com.beinoptions.academy.data.model.Island$Companion;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class Island {
    public static final Island$Companion Companion = new Island$Companion();
    /**
     * Only index 8, lessons, has a serializer, created on first access through
     * ChildSerializerProvider. PUBLICATION mode lets concurrent first readers each run the
     * initializer, but all of them see the single value that gets published.
     */
    public static final Lazy[] SERIALIZERS = {null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 20))};
    public final String id;
    public final int num;
    public final String title;
    public final String level;
    public final String desc;
    public final String bg;
    public final boolean available;
    public final int lessonCount;
    public final List lessons;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Island)) {
            return false;
        }
        Island island = (Island) obj;
        // Ints and the boolean are compared with !=, and references go through Equality.areEqual.
        // This covers the same nine properties that hashCode mixes, so equal islands hash alike.
        if (!Equality.areEqual(this.id, island.id) || this.num != island.num || !Equality.areEqual(this.title, island.title) || !Equality.areEqual(this.level, island.level) || !Equality.areEqual(this.desc, island.desc) || !Equality.areEqual(this.bg, island.bg) || this.available != island.available || this.lessonCount != island.lessonCount || !Equality.areEqual(this.lessons, island.lessons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id.hashCode() * 31 and folds num, title, level, desc, bg, available and
        // lessonCount in that order, with multiplier 31 at each step. The lessons hash is added
        // after the folding rather than mixed in.
        int hash = IntsHelper.mixInt(this.lessonCount, HashUtil.mixBoolean(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(IntsHelper.mixInt(this.num, this.id.hashCode() * 31, 31), 31, this.title), 31, this.level), 31, this.desc), 31, this.bg), 31, this.available), 31);
        return this.lessons.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Island(id=");
        builder.append(this.id);
        builder.append(", num=");
        builder.append(this.num);
        builder.append(", title=");
        // Continues the text with title, level, desc and bg, each paired with its label, so the
        // output reads Island(id=..., num=..., title=..., ...).
        StringBuilderHelper.appendAll(builder, this.title, ", level=", this.level, ", desc=");
        StringBuilderHelper.appendAll(builder, this.desc, ", bg=", this.bg, ", available=");
        builder.append(this.available);
        builder.append(", lessonCount=");
        builder.append(this.lessonCount);
        builder.append(", lessons=");
        builder.append(this.lessons);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Decoding constructor: seenFields records which properties were actually present in the
     * input.
     */
    public Island(int seenFields, String id, int num, String title, String level, String desc, String bg, boolean available, int lessonCount, List lessons) {
        // Bits 0 to 7, mask 255, stand for id through lessonCount and are all required. For
        // example, seenFields 254 lacks bit 0 (id), so the test fails and the missing fields are
        // passed to ListFactory.throwMissingFields.
        if (255 != (seenFields & 255)) {
            ListFactory.throwMissingFields(seenFields, 255, IslandSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.num = num;
        this.title = title;
        this.level = level;
        this.desc = desc;
        this.bg = bg;
        this.available = available;
        this.lessonCount = lessonCount;
        // Bit 8 marks lessons as present. seenFields 255 gives the shared EmptyItemList, while 511
        // keeps the decoded list.
        if ((seenFields & 256) != 0) {
            this.lessons = lessons;
        } else {
            this.lessons = EmptyItemList.instance;
        }
    }
}
