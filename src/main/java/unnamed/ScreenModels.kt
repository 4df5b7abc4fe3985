package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The translator over the bundled texts: the view model's texts first, then LocalizedStrings' own. */
class StringResources(private val viewModel: ProgressViewModel) {
    @JvmField val strings = Strings(viewModel)

    fun lookup(key: String, args: Map<String, String>): String =
        LocalizedStrings.localize(viewModel, viewModel.state.value.language, key, args)
}

/** The view model's translator. */
class Strings(private val viewModel: ProgressViewModel) {
    fun lookup(key: String, args: Map<String, String>): String = viewModel.localize(key, args)
}

/** The texts of a lesson question: content keys (labels) and the app's own texts (fallbackLabels). */
class MonetizationViewModel(viewModel: ProgressViewModel) {
    @JvmField val labels = Invokable { viewModel.localize(it as String, emptyMap()) }
    @JvmField val fallbackLabels = Invokable { LocalizedStrings.localize(viewModel, viewModel.state.value.language, it as String, emptyMap<String, String>()) }
}

/** The account's actions: the profile save and the message to the developers, on the backend client. */
class ActionHandler(private val prefs: Prefs, private val scope: CoroutineScope) {
    /** Signed in: the name and avatar go to the account's metadata; signed out they are kept on the device. */
    fun saveProfile(name: String, avatar: String, done: (Boolean) -> Unit) {
        scope.launch {
            val ok = runCatching {
                val auth = ApiProvider.get().client.auth
                if (auth.currentUserOrNull() != null) {
                    auth.updateUser { data = buildJsonObject { put("name", name); put("avatar", avatar) } }
                }
                prefs.writeString("aca.profile.name", name)
                prefs.writeString("aca.profile.avatar", avatar)
            }.isSuccess
            Snapshot.withMutableSnapshot { done(ok) }
        }
    }

    fun sendFeedback(topic: String, message: String, done: (Boolean) -> Unit) {
        scope.launch {
            val ok = runCatching {
                ApiProvider.get().call("aca_send_feedback") { put("p_topic", topic); put("p_message", message) }
            }.isSuccess
            Snapshot.withMutableSnapshot { done(ok) }
        }
    }
}

/** A group of the sort question. */
@Serializable
class LessonItem(@JvmField val key: String, @JvmField val id: String, @JvmField val trend: String? = null, @JvmField val hint: String? = null)

/** A card of the sort question; answer is the id of its group. */
@Serializable
class SortCard(@JvmField val titleKey: String, @JvmField val answer: String)

/** The sort question: which way each position bets. */
object SortQuestion {
    val groups = listOf(LessonItem("sort.bullish", "bull", "up", null), LessonItem("sort.bearish", "bear", "down", null))
    val cards = listOf(SortCard("sort.buyCall", "bull"), SortCard("sort.buyPut", "bear"), SortCard("sort.sellPut", "bull"), SortCard("sort.sellCall", "bear"))
}

enum class ItemState { Selected, Done, Missed, Idle }

class FeedbackTopic(@JvmField val id: String, @JvmField val imageUrl: String, @JvmField val titleKey: String)

object FeedbackTopics {
    @JvmField val topics = listOf("bug", "idea", "comment").map { FeedbackTopic(it, "/academy/ds/mascots/feedback/fb-$it.webp", "feedback.$it") }
}

/** The avatars a profile can pick, and their art. */
object Glyphs {
    @JvmField val categories = listOf("bull", "bear", "owl", "fox", "rocket", "coin", "chart")

    @JvmStatic fun glyphFor(category: String) = "/academy/ds/avatars/$category.webp"
}
