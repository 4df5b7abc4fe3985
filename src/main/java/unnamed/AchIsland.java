/*
 * Serializable value pairing a grade string with a list of lessons, built by a constructor that
 * takes a presence bitmask from the serializer. Bit 1 marks grade as present and is required; bit
 * 2 marks lessons, which otherwise falls back to an empty list. Equality, hashing and the text
 * form use both fields.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class AchIsland {
    public static final AchIslandCompanion Companion = new AchIslandCompanion();
    public static final Lazy[] childSerializers;

    public final String grade;
    public final List lessons;

    static {
        // Slot 1, for lessons, gets a lazily created serializer made under publication mode; slot
        // 0 stays null.
        childSerializers = new Lazy[2];
        childSerializers[1] = LazyKt.lazy(
                LazyThreadSafetyMode.PUBLICATION, new ChildSerializerProvider((byte) 4));
    }

    public AchIsland(int seen, String grade, List lessons) {
        // Example: seen 3 keeps both arguments, seen 1 keeps grade and uses the empty list, and
        // seen 2 or 0 reports grade as missing.
        if (1 != (seen & 1)) {
            ListFactory.throwMissingField(seen, 1, AchIslandSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.grade = grade;
        if ((seen & 2) == 0) {
            this.lessons = EmptyLists.INSTANCE;
        } else {
            this.lessons = lessons;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AchIsland)) return false;
        unnamed.AchIsland that = (unnamed.AchIsland) other;
        if (!Objects2.equals(grade, that.grade)) return false;
        if (!Objects2.equals(lessons, that.lessons)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = grade.hashCode();
        result = result * 31;
        result = result + ((List) lessons).hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AchIsland(grade=" + grade + ", lessons=" + lessons + ')';
    }
}
