/*
 * Immutable lesson record built from decoded values and a presence mask; the constructor swaps
 * each element whose bit is clear for its default, so values passed for absent elements are
 * dropped.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * One lesson of the app's content (see LessonContentSerializer). Bit n of seen marks element n as present; an absent
 * id or title is "", mascot "call", xp 0, steps LessonDefaults.STEPS and the rest null.
 */
public final class LessonContent {
    /**
     * Indexed by element number; only steps (8) needs a serializer made at run time, built lazily,
     * and PUBLICATION lets concurrent first calls each build one but keeps a single value.
     */
    public static final Lazy[] childSerializers = {
        null, null, null, null, null, null, null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(LessonStepSerializer.INSTANCE)),
        null, null, null, null
    };
    public final String id;
    public final String title;
    public final String subtitle;
    public final String mascot;
    public final String quizMascot;
    public final String quizArt;
    public final String cover;
    public final int xp;
    public final List steps;
    public final String track;
    public final String grade;
    public final Integer unit;
    public final Integer order;

    /**
     * e.g., seen = 259 (256 + 2 + 1) keeps id, title and steps, makes mascot call and xp 0, and
     * leaves the other fields null.
     */
    public LessonContent(int seen, String id, String title, String subtitle, String mascot, String quizMascot, String quizArt, String cover, int xp, List steps, String track, String grade, Integer unit, Integer order) {
        this.id = (seen & 1) == 0 ? "" : id;
        this.title = (seen & 2) == 0 ? "" : title;
        this.subtitle = (seen & 4) == 0 ? null : subtitle;
        this.mascot = (seen & 8) == 0 ? "call" : mascot;
        this.quizMascot = (seen & 16) == 0 ? null : quizMascot;
        this.quizArt = (seen & 32) == 0 ? null : quizArt;
        this.cover = (seen & 64) == 0 ? null : cover;
        // xp is a primitive, so absence gives 0; unit and order are boxed and can be null.
        this.xp = (seen & 128) == 0 ? 0 : xp;
        this.steps = (seen & 256) == 0 ? LessonDefaults.STEPS : steps;
        this.track = (seen & 512) == 0 ? null : track;
        this.grade = (seen & 1024) == 0 ? null : grade;
        this.unit = (seen & 2048) == 0 ? null : unit;
        this.order = (seen & 4096) == 0 ? null : order;
    }
}
