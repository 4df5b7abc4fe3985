package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
    @Suppress("UNCHECKED_CAST")
    fun lessons(context: Context): List<LessonContent> = ContentManifest.json.decodeFromString(
        ListSerializer(LessonContentSerializer.INSTANCE as kotlinx.serialization.KSerializer<LessonContent>),
        context.assets.open("lessons.json").bufferedReader().use { it.readText() },
    )
}

/**
 * Plays a lesson from its first step to its last; each step is answered, then continued. A step type without a
 * screen in the player shows its title and text. onDone gets the lesson's xp and stars (3 less one per mistake).
 */
@Composable
fun LessonPlayer(lesson: LessonContent, viewModel: ProgressViewModel, onDone: (xp: Int, stars: Int) -> Unit) {
    val index = remember { mutableStateOf(0) }
    val mistakes = remember { mutableStateOf(0) }
    val steps = lesson.steps as List<LessonStep>
    val step = steps[index.value]
    val tr = { key: String? -> if (key == null) "" else viewModel.localize(key, emptyMap()) }
    val next: () -> Unit = {
        if (index.value + 1 < steps.size) index.value++ else onDone(lesson.xp, maxOf(1, 3 - mistakes.value))
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("${tr(lesson.title)}  ${index.value + 1}/${steps.size}", fontSize = 13.sp, color = LocalPalette.current.secondaryColor)
        key(index.value) {
            when (step.type) {
                "sort" -> SortStep(step, viewModel, next)
                else -> {
                    Text(tr(step.title), fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 12.dp))
                    Text(tr(step.body ?: step.prompt))
                    PrimaryButton(tr("player.continue"), next, Modifier.fillMaxWidth().padding(top = 16.dp))
                }
            }
        }
    }
}

/** The sort question with the step's cards (items) and groups; the button checks the placed cards, then continues. */
@Composable
private fun SortStep(step: LessonStep, viewModel: ProgressViewModel, next: () -> Unit) {
    val cards = step.items as List<SortCard>
    val placement = remember { mutableStateOf<List<String?>>(emptyList()) }
    val checked = remember { mutableStateOf(false) }
    ScreenContent(
        cards.indices.toList(), step.groups, Palette.Light, remember { mutableStateOf<Int?>(null) }, placement, checked,
        MonetizationViewModel(viewModel), cards,
    ).invoke(Composer.of(currentComposer), 0)
    PrimaryButton(
        viewModel.localize(if (checked.value) "player.continue" else "player.check", emptyMap()),
        { if (checked.value) next() else checked.value = true },
        Modifier.fillMaxWidth().padding(top = 16.dp),
        enabled = placement.value.count { it != null } == cards.size,
    )
}
