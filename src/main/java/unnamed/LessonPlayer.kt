/*
 * Reads the lesson list from the lessons.json asset and plays one lesson in Compose. LessonPlayer
 * keeps the step index, the mistake count and the lives shown in remembered states that are also
 * handed to the mistake callback, so a mistake recomposes the header and can switch to the
 * out-of-lives screen. Each step's subtree is keyed by its index, so its answer flags, shuffles
 * and handler start fresh when the player advances. The shared next lambda either moves on or
 * finishes with onDone.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.builtins.ListSerializer

/** The lessons of the app's content (lessons.json), with their steps. */
object LessonLibrary {
    /**
     * Reads and decodes the asset on every call; the shared Json skips undeclared keys.
     */
    @Suppress("UNCHECKED_CAST")
    fun lessons(context: Context): List<LessonContent> = ContentManifest.json.decodeFromString(
        ListSerializer(LessonContentSerializer.INSTANCE as kotlinx.serialization.KSerializer<LessonContent>),
        context.assets.open("lessons.json").bufferedReader().use { it.readText() },
    )
}

/**
 * Plays a lesson from its first step to its last: ordering, matching and sort steps are answered, then continued; a
 * step type without a screen here shows its title and text. Each mistake goes to GuestDateUpdater (a guest spends a
 * life of the day, a signed-in user one on the server); with no lives left the out-of-lives screen shows. onDone gets
 * the lesson's xp and stars (3 less one per mistake, at least 1).
 */
@Composable
fun LessonPlayer(lesson: LessonContent, viewModel: ProgressViewModel, onExit: () -> Unit, onDone: (xp: Int, stars: Int) -> Unit) {
    val state = viewModel.state.collectAsState().value
    val progress = remember { States.mutableStateOf(CounterState(0, 0)) }
    // Keyed on signedIn, so signing in or out resets the count to the server's lives or the
    // guest's.
    val lives = remember(state.signedIn) { States.mutableStateOf<Any?>(if (state.signedIn) state.lives else state.guestLives) }
    val onMistake = remember(lives) { GuestDateUpdater(viewModel, progress as y04<*>, lives as y04<*>, 0) }
    val steps = lesson.steps as List<LessonStep>
    val (index, mistakes) = progress.value.let { it.step to it.count }
    // Either the local count is 0, or a signed-in user has already made a mistake and the server
    // reports 0 lives; e.g., a signed-in user with 0 lives and no mistake yet still plays the
    // lesson.
    if (lives.value == 0 || state.signedIn && mistakes > 0 && state.lives == 0) {
        if (state.signedIn) OutOfHeartsContent(viewModel, state.language, onExit, onExit)
        else DeferredInvoker(viewModel, state.language, ComposableBlock { onExit() }, 0, 0).invoke(Composer.of(currentComposer), 0)
        return
    }
    val step = steps[index]
    val texts = remember { MonetizationViewModel(viewModel) }
    val tr = { key: String? -> if (key == null) "" else viewModel.localize(key, emptyMap()) }
    // Reads progress at click time rather than the composed values, so mistakes recorded since
    // composition count toward the stars; e.g., 1 mistake gives 2 stars and 4 give 1.
    val next: () -> Unit = {
        val at = progress.value
        if (at.step + 1 < steps.size) progress.value = at.copy(step = at.step + 1) else onDone(lesson.xp, maxOf(1, 3 - at.count))
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("${tr(lesson.title)}  ${index + 1}/${steps.size}  ♥ ${lives.value}", fontSize = 13.sp, color = LocalPalette.current.secondaryColor)
        // Looked up again only when the manifest, lesson or language changes; the audio bar shows
        // only when the lesson has a track.
        remember(state.manifest, lesson.id, state.language) { LessonAudio.of(state.manifest, lesson.id, state.language) }?.let { LessonAudioBar(it, LocalPalette.current) }
        key(index) {
            val answered = remember { mutableStateOf(false) }
            val context = remember { StepContext(step, texts.labels, texts.fallbackLabels) }
            // A correct answer sets answered; each wrong one calls the mistake callback.
            val handler = remember { AnswerHandler { _, correct -> if (correct) answered.value = true else onMistake.m() } }
            when (step.type) {
                "order" -> {
                    val options = step.options as List<String>
                    val checked = remember { mutableStateOf(false) }
                    // Seeded from the options' hash, so the same options always shuffle the same
                    // way.
                    val offered = remember { options.indices.shuffled(java.util.Random(options.hashCode().toLong())) }
                    PlayerSelectionContent(
                        context, Palette.Light, offered, remember { mutableStateOf(emptyList<Int>()) }, ArrayList(options), checked, handler,
                    ).invoke(Composer.of(currentComposer), 0)
                    if (checked.value) Continue(tr(if (answered.value) "chp.correct" else "chp.wrong"), tr("player.continue"), next)
                }
                "match" -> {
                    val pairs = step.pairs as List<MatchPair>
                    // Seeded with the pair count, so steps with as many pairs share one order.
                    val order = remember { pairs.indices.shuffled(java.util.Random(pairs.size.toLong())) }
                    PlayerSelectionContent(
                        context, pairs, remember { mutableStateOf(emptyList<Int>()) }, remember { mutableStateOf<Int?>(null) },
                        remember { mutableStateOf<CurveStop?>(null) }, order, handler,
                    ).invoke(Composer.of(currentComposer), 0)
                    // Unlike ordering, a match step continues only after a correct answer.
                    if (answered.value) Continue("", tr("player.continue"), next)
                }
                "sort" -> SortStep(step, viewModel, texts, onMistake::m, next)
                else -> {
                    Text(tr(step.title), fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 12.dp))
                    // The body is shown when present, else the prompt; tr turns a null key into
                    // empty text.
                    Text(tr(step.body ?: step.prompt))
                    Continue("", tr("player.continue"), next)
                }
            }
        }
    }
}

@Composable
private fun Continue(result: String, label: String, next: () -> Unit) {
    if (result.isNotEmpty()) Text(result, Modifier.padding(top = 12.dp), fontWeight = FontWeight.Bold)
    PrimaryButton(label, next, Modifier.fillMaxWidth().padding(top = 16.dp))
}

/**
 * The sort question with the step's cards (items) and groups; the button checks the placed cards (a card in another
 * group than its answer is a mistake), then continues.
 */
@Composable
private fun SortStep(step: LessonStep, viewModel: ProgressViewModel, texts: MonetizationViewModel, onMistake: () -> Any?, next: () -> Unit) {
    val cards = step.items as List<SortCard>
    // Holds, per card index, the placed value that is compared with cards[it].answer on check;
    // null means unplaced.
    val placement = remember { mutableStateOf<List<String?>>(emptyList()) }
    val checked = remember { mutableStateOf(false) }
    ScreenContent(
        cards.indices.toList(), step.groups, Palette.Light, remember { mutableStateOf<Int?>(null) }, placement, checked,
        texts, cards,
    ).invoke(Composer.of(currentComposer), 0)
    // e.g., with 4 cards and 3 placed, the button stays disabled until the fourth is placed.
    PrimaryButton(
        viewModel.localize(if (checked.value) "player.continue" else "player.check", emptyMap()),
        {
            if (checked.value) next()
            else {
                checked.value = true
                // One check records at most one mistake however many cards are misplaced; the next
                // press continues.
                if (cards.indices.any { placement.value.getOrNull(it) != cards[it].answer }) onMistake()
            }
        },
        Modifier.fillMaxWidth().padding(top = 16.dp),
        enabled = placement.value.count { it != null } == cards.size,
    )
}
