/*
 * Draws the daily challenge and keeps its answer state. A question is true-false, match-pairs or a
 * choice among options, loaded from the challenges.json asset and picked by id or by day. Click
 * classes such as ChoiceClick, OrderClick and MatchLeft write picks and an AnswerState into y04
 * values, and ActionClick passes that state to the Continue handler. Each Block class re-runs one
 * ChallengeFeedbackUi render call with the arguments it captured. ChallengeScreen sends the first
 * Continue to ToggleSyncLambda and closes on the second, and QuizColors packs the palette plus
 * fixed feedback colours into longs.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** The challenge screen's colours as packed longs. */
class QuizColors(palette: Palette) {
    /**
     * Roles tied to the palette follow Palette's colours; success, successText, successContainer,
     * backgroundWrong, backgroundCorrect, errorContainer and errorText are fixed values.
     */
    @JvmField val error = palette.errorColor.packed()
    @JvmField val success = Color(0xFF2E7D32).packed()
    @JvmField val surface = palette.surfaceColor.packed()
    @JvmField val textPrimary = palette.primaryColor.packed()
    @JvmField val buttonBorder = palette.mutedColor.packed()
    @JvmField val backgroundWrong = Color(0xFFFDECEC).packed()
    @JvmField val backgroundCorrect = Color(0xFFE8F5E9).packed()
    @JvmField val background = palette.backgroundColor.packed()
    @JvmField val headerText = palette.primaryColor.packed()
    @JvmField val hintText = palette.secondaryColor.packed()
    @JvmField val successText = Color(0xFF1B5E20).packed()
    @JvmField val successContainer = Color(0xFFC8E6C9).packed()
    @JvmField val selectedBorder = palette.buttonColor.packed()
    @JvmField val outline = palette.mutedColor.packed()
    @JvmField val errorContainer = Color(0xFFFFCDD2).packed()
    @JvmField val errorText = Color(0xFFB71C1C).packed()
    @JvmField val brush = palette.buttonColor.packed()
    @JvmField val color = palette.accentColor.packed()

    /**
     * Keeps the raw bits of the colour's ULong value as a Long.
     */
    private fun Color.packed() = value.toLong()
}

object ThemeLocals {
    /**
     * Without a provider, reads fall back to colours built from Palette.Light.
     */
    @JvmField val colors = staticCompositionLocalOf { QuizColors(Palette.Light) }

    /** The palette (AppColors) of the article and placement screens. */
    @JvmField val COLORS = LocalPalette
}

/** How an answer button shows itself. */
enum class FeedbackState { Idle, Right, Wrong }

@Serializable
class MatchItem(@JvmField val left: String, @JvmField val right: String)

/** A challenge's question: "true-false", "match-pairs", or a choice among options. */
@Serializable
class ChallengeContent(
    @JvmField val type: String,
    @JvmField val question: String? = null,
    @JvmField val body: String? = null,
    @JvmField val statement: String? = null,
    @JvmField val prompt: String? = null,
    @JvmField val explanation: String? = null,
    @JvmField val options: List<String> = emptyList(),
    @JvmField val correctIndex: Int? = null,
    @JvmField val correctAnswer: Boolean? = null,
    @JvmField val pairs: List<MatchItem> = emptyList(),
)

/** A daily challenge; ChallengeApi and ValidateStateCoroutine call it ChallengeQuestion. */
@Serializable
class ChallengeItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val mascot: String,
    @JvmField val pose: String,
    @JvmField val content: ChallengeContent,
) {
    /** The right answer, sent with a completion. */
    val answer: String
        get() = content.correctAnswer?.toString() ?: content.correctIndex?.let { content.options[it] }
            ?: content.pairs.joinToString(",") { it.left + "=" + it.right }
}

/** The match-pairs state: items, the right column's order (item indices), matched items, the selected left item. */
class MatchPairsData(
    @JvmField val items: List<MatchItem>,
    @JvmField val order: List<Int>,
    @JvmField val matched: Set<Int>,
    @JvmField val selectedIndex: Int?,
    @JvmField val state: AnswerState,
)

/** A true/false pick. */
class ChoiceClick(private val value: Boolean, private val content: ChallengeContent, private val picked: y04<Any?>, private val answer: y04<Any?>) : n32 {
    /**
     * A question with no correctAnswer never equals the pick, so every pick is Wrong.
     */
    override fun m(): Any {
        picked.value = value
        answer.value = if (value == content.correctAnswer) AnswerState.Correct else AnswerState.Wrong
        return Unit
    }
}

/** A pick among the options. */
class OrderClick(private val index: Int, private val content: ChallengeContent, private val picked: y04<Any?>, private val answer: y04<Any?>) : n32 {
    /**
     * Likewise, a null correctIndex makes every option Wrong.
     */
    override fun m(): Any {
        picked.value = index
        answer.value = if (index == content.correctIndex) AnswerState.Correct else AnswerState.Wrong
        return Unit
    }
}

/** Kind 0: a left item (its index) is selected or deselected. Kind 1: a right entry (its position in order) is matched. */
class MatchLeft(private val matchState: y04<Any?>, private val answerState: y04<Any?>, private val kind: Byte) : q32 {
    override fun b(value: Any?): Any {
        val data = matchState.value as MatchPairsData
        // Taps are ignored once data.state reports itself answered.
        if (data.state.isAnswered()) return Unit
        if (kind.toInt() == 0) {
            val index = value as Int
            // A matched left item cannot be selected again, and tapping the selected item a second
            // time clears the selection.
            if (index !in data.matched) {
                matchState.value = MatchPairsData(data.items, data.order, data.matched, if (data.selectedIndex == index) null else index, data.state)
            }
            return Unit
        }
        // The right column shows items in order, so a tapped position maps to an item index: with
        // order [2, 0, 1], position 0 is item 2.
        val index = data.order[value as Int]
        // A right tap with no left item selected does nothing.
        val selected = data.selectedIndex ?: return Unit
        if (index in data.matched) return Unit
        // A wrong pair ends the challenge as Wrong; the last right pair ends it as Correct.
        val matched = if (index == selected) data.matched + index else data.matched
        val state = when {
            index != selected -> AnswerState.Wrong
            // With three items, the third right pair makes matched size 3 and the state Correct;
            // until then the state stays Unanswered.
            matched.size == data.items.size -> AnswerState.Correct
            else -> AnswerState.Unanswered
        }
        // The selection is cleared after every right tap that gets this far.
        matchState.value = MatchPairsData(data.items, data.order, matched, null, state)
        // Only a finished state is written to answerState.
        if (state.isAnswered()) answerState.value = state
        return Unit
    }
}

/** A tap on a match entry: hands its index (left) or position (right) to the handler. */
class MatchSideClick(private val handler: q32, private val value: Int, private val kind: Byte) : n32 {
    override fun m(): Any? = handler.b(value)
}

/** Continue: hands the answer state on, unless it is being saved. */
class ActionClick(private val kind: Byte, private val onContinue: q32, private val answerState: y04<Any?>, private val saving: Boolean) : n32 {
    /**
     * While saving is true, Continue is swallowed.
     */
    override fun m(): Any? = if (saving) Unit else onContinue.b(answerState.value)
}

/**
 * Shared by every Block class below: bit 0 is set on the captured flags before updateChangedFlags.
 */
private fun again(changed: Int) = ComposeInternals.updateChangedFlags(changed or 1)

/**
 * Each Block class stores the arguments of one ChallengeFeedbackUi call and repeats it with the
 * composer passed as the first argument; the second argument is ignored.
 */
class MascotBlock(val text: String, val state: FeedbackState, val enabled: Boolean, val onClick: n32, val changed: Int) : b42 {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChallengeFeedbackUi.renderMascot(text, state, enabled, onClick, c as UiComposer, again(changed))
        return Unit
    }
}

class ChallengeBlock(
    val item: ChallengeItem, val viewModel: ProgressViewModel, val onContinue: q32, val onClose: n32, val modifier: Modifier,
    val saving: Boolean, val changed: Int,
) : b42 {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChallengeFeedbackUi.renderChallenge(item, viewModel, onContinue, onClose, modifier, saving, c as UiComposer, again(changed))
        return Unit
    }
}

class MascotImageBlock(val item: ChallengeItem, val state: AnswerState, val changed: Int, val kind: Byte) : b42 {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChallengeFeedbackUi.renderMascotImage(item, state, c as UiComposer, again(changed))
        return Unit
    }
}

class MatchPairsBlock(val kind: Byte, val changed: Int, val data: MatchPairsData, val onLeft: q32, val onRight: q32) : b42 {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChallengeFeedbackUi.renderMatchPairs(data, onLeft, onRight, c as UiComposer, again(changed))
        return Unit
    }
}

class ChoiceBlock(val text: String, val selected: Boolean, val matched: Boolean, val enabled: Boolean, val onClick: n32, val changed: Int) : b42 {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChallengeFeedbackUi.renderChoice(text, selected, matched, enabled, onClick, c as UiComposer, again(changed))
        return Unit
    }
}

class CaptionBlock(val text: String, val changed: Int, val kind: Byte) : b42 {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChallengeFeedbackUi.renderCaption(text, c as UiComposer, again(changed))
        return Unit
    }
}

class ResultLabelBlock(val kind: Byte, val changed: Int, val state: AnswerState, val explanation: String?, val viewModel: ProgressViewModel) : b42 {
    override fun invoke(c: Any?, ignored: Any?): Any {
        ChallengeFeedbackUi.renderResultLabel(state, explanation, viewModel, c as UiComposer, again(changed))
        return Unit
    }
}

/**
 * pick returns the item whose id matches. A null or unknown id falls back to the day's item, found
 * by floorMod of the epoch day by the item count, so 10 items on epoch day 19723 give index 3. An
 * empty list makes floorMod divide by zero and throw ArithmeticException.
 */
object DailyChallenges {
    /** The questions shipped in the assets. */
    fun load(context: Context): List<ChallengeItem> = ContentManifest.json.decodeFromString(
        ListSerializer(ChallengeItem.serializer()), context.assets.open("challenges.json").bufferedReader().use { it.readText() },
    )

    /** The question named by id, else the day's one. */
    fun pick(items: List<ChallengeItem>, id: String?, day: LocalDate): ChallengeItem =
        items.firstOrNull { it.id == id } ?: items[Math.floorMod(day.toEpochDay(), items.size.toLong()).toInt()]
}

/**
 * The daily challenge: Continue saves the answer (a right one completes the challenge, a wrong one is recorded as
 * practice), then shows the stats; Continue again closes.
 */
@Composable
fun ChallengeScreen(viewModel: ProgressViewModel, item: ChallengeItem, onClose: () -> Unit) {
    // session follows the view model's state flow, and each new value redraws the screen.
    val session by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val saving = remember { States.mutableStateOf<Any?>(false) }
    // The SideEffect below refreshes sessionState after each composition. Because of this, the
    // onContinue lambda, which is remembered once, hands ToggleSyncLambda the latest session
    // rather than the first.
    val sessionState = remember { States.mutableStateOf<Any?>(session) }
    val pending = remember { States.mutableStateOf<Any?>(null) }
    val stats = remember { States.mutableStateOf<Any?>(null) }
    val error = remember { States.mutableStateOf<Any?>(null) }
    // submitted splits Continue into two presses: the first saves and the second closes.
    val submitted = remember { States.mutableStateOf<Any?>(false) }
    SideEffect { sessionState.value = session }
    // remember has no keys here, so onContinue keeps the item, viewModel and onClose of the first
    // composition.
    val onContinue = remember {
        q32 { answer ->
            if (submitted.value == true) {
                onClose()
            } else {
                // submitted is set before ToggleSyncLambda runs, so any later call of this handler
                // closes the screen.
                submitted.value = true
                // Only AnswerState.Correct counts as right, and the saving, pending, stats and
                // error holders passed here are the ones this screen reads.
                ToggleSyncLambda(scope, saving, answer == AnswerState.Correct, viewModel, sessionState, item, pending, stats, error)
                    .b(answer)
            }
        }
    }
    val close = remember { n32 { onClose() } }
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the challenge the height left over after the stats and error lines
        // below.
        ChallengeFeedbackUi.renderChallenge(
            item, viewModel, onContinue, close, Modifier.weight(1f), saving.value == true,
            Composer.of(currentComposer) as UiComposer, 0,
        )
        // The stats line shows only once stats holds a ChallengeStats; until then nothing is drawn
        // here.
        val done = stats.value as ChallengeStats?
        if (done != null) {
            // A streak of 4 with 3 week days and 12 solved gives the strings "4", "3" and "12" for
            // chp.stats.
            val vars = mapOf("streak" to "${done.streak}", "week" to "${done.weekDays.size}", "solved" to "${done.solved.size}")
            Text(viewModel.localize("chp.stats", vars), Modifier.padding(18.dp, 8.dp), LocalPalette.current.primaryColor, 14.sp)
        }
        // Any non-null error shows the not-saved line, and the error itself is not displayed.
        if (error.value != null) {
            Text(viewModel.localize("player.notSaved", emptyMap()), Modifier.padding(18.dp, 8.dp), LocalPalette.current.errorColor, 14.sp)
        }
    }
}
