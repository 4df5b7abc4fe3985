/*
 * Builds the app's objects and shows one screen chosen by the intent extra "screen", or "profile"
 * when the extra is absent. onCreate wraps the private "aca" preferences and creates the backend
 * client, the lesson and progress stores and the ProgressViewModel, all before setContent. Route
 * keeps the screen name in Compose state, so the lesson screen can put xp and stars into the
 * intent and switch to "lesson.complete", which reads them back. A back press goes first to
 * BackHandlers and reaches the activity only when no handler takes it. Screens that close call
 * finish(), which ends the activity instead of returning to an earlier Route screen.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.BackHandlers
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.beinoptions.academy.R
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.launch

/** The start: builds the app's objects and shows the screen named by the intent extra "screen". */
class MainActivity : Activity() {
    /**
     * Set in onCreate before setContent, so every composable here reads an initialised instance;
     * all of Route's screens share it.
     */
    lateinit var viewModel: ProgressViewModel
    private lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same Prefs goes to the progress store, the lesson store and the screens'
        // ActionHandler, so they all read and write one preferences file.
        prefs = Prefs(getSharedPreferences("aca", MODE_PRIVATE))
        // Each value comes from setting(): a system property of that name if one is set, otherwise
        // the bundled string resource.
        val api = ApiProvider.init(setting("backend.url", R.string.backend_url), setting("backend.key", R.string.backend_key))
        // The lambda reads the signed-in user's id at each call, so the store follows later
        // sign-ins and sign-outs; the id is null while nobody is signed in.
        val lessonStore = LessonStore(prefs) { api.client.auth.currentUserOrNull()?.id }
        viewModel = ProgressViewModel(ManifestFetcher(this), ProgressStore(prefs), lessonStore)
        // A launch without the "screen" extra opens the profile.
        val screen = intent.getStringExtra("screen") ?: "profile"
        setContent {
            CompositionLocalProvider(LocalPalette provides Palette.Light) {
                Box(Modifier.fillMaxSize().background(LocalPalette.current.backgroundColor)) { Route(screen) }
            }
        }
    }

    /** An enabled back handler of the screen takes the back press first. */
    @Deprecated("Activity.onBackPressed")
    override fun onBackPressed() {
        if (!BackHandlers.handle()) super.onBackPressed()
    }

    /** A system property of that name wins over the bundled value, so a run can point the app at its own server. */
    private fun setting(name: String, id: Int): String = System.getProperty(name) ?: getString(id)

    @Composable
    private fun Route(start: String) {
        // Starts from the intent's screen, and remember keeps later changes across recompositions;
        // the lesson screen's switch to "lesson.complete" depends on this.
        var screen by remember { mutableStateOf(start) }
        // Collecting the view model's state recomposes Route on each change, so lang, the user and
        // the manifest stay current.
        val state by viewModel.state.collectAsState()
        val lang = state.language
        val close = ComposableBlock { finish() }
        val composer = Composer.of(currentComposer)
        // remember builds one StringResources and one ActionHandler per composition instead of a
        // new one on every recomposition.
        val res = remember { StringResources(viewModel) }
        // The handler launches its work in the view model's scope, which outlives this composable.
        val actions = remember { ActionHandler(prefs, viewModel.viewModelScope) }
        when (screen) {
            "lives.guest" -> DeferredInvoker(viewModel, lang, close, 0, 0).invoke(composer, 0)
            "lives.offline" -> DeferredInvoker(viewModel, lang, close, 0, 1).invoke(composer, 0)
            "profile.edit" -> {
                // The editor prefers the name saved under "aca.profile.name", then the account's
                // name, then an empty string.
                val saved = prefs.sharedPreferences
                val name = remember { mutableStateOf(saved.getString("aca.profile.name", null) ?: state.user?.name ?: "") }
                // With no saved avatar, the first entry of Glyphs.categories is used.
                val avatar = remember { mutableStateOf(saved.getString("aca.profile.avatar", null) ?: Glyphs.categories.first()) }
                ScreenContent(Palette.Light, close, res, actions, res.strings, remember { mutableStateOf(false) }, name, avatar)
                    .invoke(composer, 0)
            }
            "feedback" -> ScreenContent(
                Palette.Light, close, res, remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, actions,
                remember { mutableStateOf(FeedbackTopics.topics.first().id) }, remember { mutableStateOf("") },
            ).invoke(composer, 0)
            "lives.hearts" -> OutOfHeartsContent(viewModel, lang, ::finish, ::finish)
            "lesson.complete" -> LessonComplete()
            "lesson.sort" -> SortCards(composer)
            "profile" -> AppUtils.profileScreen(viewModel, Modifier, composer as UiComposer, 0)
            "chart.overlap" -> OverlapChart(Palette.Light)
            "chart.sensitivity" -> SensitivityChart(intent.getStringExtra("greek") ?: "theta")
            "lesson.icons" -> LessonIcons(Palette.Light)
            "chart.sessions" -> SessionsChart(Palette.Light)
            "article" -> state.manifest.articles[intent.getStringExtra("id")]?.let { ArticleScreen(it) }
            "placement" -> PlacementResult()
            "lesson" -> {
                val id = intent.getStringExtra("lesson")
                // first throws when no lesson has the id from the extra "lesson", including when
                // the extra is missing; remember loads the library only once.
                val lesson = remember { LessonLibrary.lessons(this).first { it.id == id } }
                // On finish, xp and stars go into the intent before the screen switches, because
                // LessonComplete reads them from there, with 0 and 3 as defaults.
                LessonPlayer(lesson, viewModel, ::finish) { xp, stars ->
                    intent.putExtra("xp", xp).putExtra("stars", stars)
                    screen = "lesson.complete"
                }
            }
            "challenge" -> {
                // The challenge is picked once, from the loaded list, the optional extra
                // "challenge" and today's date.
                val item = remember { DailyChallenges.pick(DailyChallenges.load(this), intent.getStringExtra("challenge"), java.time.LocalDate.now()) }
                ChallengeScreen(viewModel, item, ::finish)
            }
        }
    }

    /** The sort question; the player's button checks the placed cards, then closes. */
    @Composable
    private fun SortCards(composer: Composer) {
        val cards = SortQuestion.cards
        val placement = remember { mutableStateOf<List<String?>>(emptyList()) }
        val checked = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            ScreenContent(
                cards.indices.toList(), SortQuestion.groups, Palette.Light, remember { mutableStateOf<Int?>(null) }, placement, checked,
                MonetizationViewModel(viewModel), cards,
            ).invoke(composer, 0)
            // The button is enabled only when every card has a group, meaning the count of
            // non-null placements equals the card count. The first press sets checked, which shows
            // the result, and the second press closes the activity.
            PrimaryButton(
                viewModel.localize("player.continue", emptyMap()),
                { if (checked.value) finish() else checked.value = true },
                Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = placement.value.count { it != null } == cards.size,
            )
        }
    }

    /** The article reader: the article's title, intro and blocks, every text through the translator. */
    @Composable
    private fun ArticleScreen(article: Article) {
        // Every article text is translated with an empty argument map.
        val translate = remember { Callback1 { viewModel.localize(it as String, emptyMap()) } }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            CommonUtils.renderArticle(article, translate, EmptyModifier.INSTANCE, Composer.of(currentComposer) as UiComposer, 0)
        }
    }

    /** A placement test's result (the asset placement.json): progress per rung, the result card, the missed list and the levels. */
    @Composable
    private fun PlacementResult() {
        val view = remember {
            // The asset is read and decoded only once, because of remember; a missing or malformed
            // file throws here.
            val text = assets.open("placement.json").bufferedReader().use { it.readText() }
            ContentManifest.json.decodeFromString(PlacementViewSerializer.INSTANCE, text) as PlacementView
        }
        val translate = remember { Callback1 { viewModel.localize(it as String, emptyMap()) } }
        @Suppress("UNCHECKED_CAST")
        val format = remember { Callback2 { key, vars -> viewModel.localize(key as String, vars as Map<String, String>) } }
        val rungs = view.rungs.orEmpty()
        // Without an entry rung the first rung counts as current; first throws when the rung list
        // is also empty.
        val current = view.entry ?: rungs.first()
        val verified = view.verified.orEmpty().map { it.id }
        // Example with rungs A–D of ranks 1–4, current C and verified {A}: A is "cleared", B is
        // "failed" (rank 2, not verified, below C), C is "current" and D is "untouched" (rank
        // above 3). The order of the checks matters, because "current" must win even if C is also
        // verified.
        val outcomes = rungs.map {
            when {
                it.id == current.id -> "current"
                it.id in verified -> "cleared"
                it.rank > current.rank -> "untouched"
                else -> "failed"
            }
        }
        // Holds one tag only when skippedLessons is present; otherwise the list is empty.
        val tags = listOfNotNull(view.skippedLessons?.let { viewModel.localize("pl.res.skipped", mapOf("n" to "$it")) })
        // An absent or unparsable rung colour falls back to the palette's accent.
        val accent = CommonUtils.parseHexColor(current.color, (LocalPalette.current as AppColors).accent)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            val c = Composer.of(currentComposer) as UiComposer
            CommonUtils.renderProgressRow(outcomes, rungs, outcomes.count { it == "cleared" }, translate("pl.res.close") as String, Callback0 { finish() }, c, 0)
            CommonUtils.renderPlacementCard(
                current.id, translate("pl.res.label") as String, translate(current.labelKey) as String,
                view.reason?.let { translate(it) as String } ?: "", tags, accent, EmptyModifier.INSTANCE, c, 0,
            )
            CommonUtils.renderMissedList(view.missed.orEmpty(), translate, format, c, 0)
            CommonUtils.renderPlacementLevels(view, current, translate, translate, c, 0)
        }
    }

    /** Saves the lesson named by the extras "lesson" and "stars" when the player continues. */
    @Composable
    private fun LessonComplete() {
        val stars = intent.getIntExtra("stars", 3)
        val scope = rememberCoroutineScope()
        // While saving is true the screen shows that the save is running.
        var saving by remember { mutableStateOf(false) }
        var notSaved by remember { mutableStateOf(false) }
        LessonCompleteContent(
            LessonResult(intent.getIntExtra("xp", 0)), stars, saving, notSaved,
            { viewModel.localize(it, emptyMap()) },
            {
                saving = true
                scope.launch {
                    // A missing "lesson" extra sends an empty id.
                    val status = viewModel.completeLesson(intent.getStringExtra("lesson") ?: "", stars)
                    saving = false
                    // Only a Refused status keeps the screen open, with the not-saved notice; any
                    // other status closes it.
                    notSaved = status == OperationStatus.Refused
                    if (!notSaved) finish()
                }
            },
            ::finish,
        )
    }
}
