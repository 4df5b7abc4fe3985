package unnamed

import androidx.compose.runtime.MutableState

/** The step a question screen draws, with the translators of content keys (translate) and of the app's texts (translateUi). */
class StepContext(@JvmField val step: LessonStep, @JvmField val translate: Invokable, @JvmField val translateUi: Invokable)

/** Told each answer of a step: a wrong one (a mistake) or the right one (the step is done). */
fun interface AnswerHandler {
    fun answer(context: StepContext, correct: Boolean)
}

/** The states of a matching chip. */
enum class ChipState { Selected, Done, Missed, Idle }

/** Ordering: picks the option index unless the answer was checked. */
class ToggleIndexAction(
    private val index: Int, private val checked: MutableState<Boolean>, private val selected: MutableState<List<Int>>, kind: Byte,
) : ClickCallback {
    override fun create() {
        if (!checked.value && index !in selected.value) selected.value = selected.value + index
    }
}

/** Ordering: clears the picks. */
class StateAction(private val selected: MutableState<List<Int>>, kind: Byte) : ClickCallback {
    override fun create() {
        selected.value = emptyList()
    }
}

/** Ordering: checks the answer once; it is right when the options were picked in their given order. */
class CheckAction(
    private val handler: AnswerHandler, private val context: StepContext, private val options: List<*>,
    private val selected: MutableState<List<Int>>, private val checked: MutableState<Boolean>, kind: Byte,
) : ClickCallback {
    override fun create() {
        if (checked.value) return
        checked.value = true
        handler.answer(context, selected.value == options.indices.toList())
    }
}

/** Matching: selects a left term that is not matched yet; a new selection clears the last wrong attempt. */
class SelectTermAction(
    private val index: Int, private val matched: MutableState<List<Int>>, private val selected: MutableState<Int?>,
    private val lastAttempt: MutableState<CurveStop?>,
) : ClickCallback {
    override fun create() {
        if (index in matched.value) return
        selected.value = index
        lastAttempt.value = null
    }
}

/**
 * Matching: pairs the selected term with this answer. A right pair is matched (all matched: the step is answered
 * right); a wrong one is remembered as the last attempt and reported as a mistake.
 */
class MatchAction(
    private val pairIndex: Int, private val pairs: List<*>, private val handler: AnswerHandler, private val context: StepContext,
    private val selected: MutableState<Int?>, private val matched: MutableState<List<Int>>, private val lastAttempt: MutableState<CurveStop?>,
) : ClickCallback {
    override fun create() {
        val term = selected.value ?: return
        if (pairIndex in matched.value) return
        selected.value = null
        if (term == pairIndex) {
            matched.value = matched.value + pairIndex
            if (matched.value.size == pairs.size) handler.answer(context, true)
        } else {
            lastAttempt.value = CurveStop(term, pairIndex)
            handler.answer(context, false)
        }
    }
}

/** The player's progress through a lesson: its step and its mistakes (count). */
data class CounterState(val step: Int, @JvmField val count: Int) {
    companion object {
        /** copy() for Java: bit 0 of mask keeps step, bit 1 keeps count. */
        @JvmStatic
        fun copy(state: CounterState, step: Int, count: Int, mask: Int) =
            CounterState(if (mask and 1 != 0) state.step else step, if (mask and 2 != 0) state.count else count)
    }
}

/** Puts the lives reported after a mistake into the player's lives state. */
class LivesCallback(private val lives: MutableState<Any?>, kind: Byte) : (Int) -> Unit {
    fun onLives(count: Int) {
        lives.value = count
    }

    override fun invoke(count: Int) = onLives(count)
}

/** A lives state with nothing loaded. */
object IdleState
