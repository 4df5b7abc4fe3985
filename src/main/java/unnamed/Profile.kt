/*
 * Holds the profile screen's data model, its achievement arithmetic and the callbacks and content
 * blocks that AppUtils.profileScreen wires together. Serializable classes decode the account
 * mirror and the achievements catalogue. The two load effects put the catalogue and the server's
 * metrics into Compose state, and AchievementCalculator turns them into progress per achievement
 * and a done-of-total summary. The n32 callbacks flip MutableState flags that open or close the
 * editor, the settings and the dialogs. The b42 classes are either content blocks drawn through
 * withReal or restart lambdas that call an AppUtils part again with its stored arguments. Sign-in,
 * sign-out, account deletion and the freeze spend all end by calling syncLivesMirror.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// The profile screen's model and parts (AppUtils.profileScreen calls them under their renamed names).

/** The account's profile in the account mirror. */
@Serializable
class AccountProfile(
    @SerialName("name") @JvmField val name: String? = null,
    @SerialName("avatar") @JvmField val avatar: String? = null,
    @SerialName("progress") @JvmField val progress: ProfileProgress = ProfileProgress(),
    @SerialName("tier") @JvmField val tier: Int = 0,
    @SerialName("verified") @JvmField val verified: Boolean = false,
    @SerialName("premium") @JvmField val premium: Boolean = false,
    @SerialName("account") @JvmField val account: AccountInfo = AccountInfo(),
    @SerialName("plan") @JvmField val plan: PlanInfo? = null,
)

/** Progress: total XP, level, day streak, progress-action uses, points, league index. */
@Serializable
class ProfileProgress(
    @SerialName("xp") @JvmField val xp: Int = 0,
    @SerialName("level") @JvmField val level: Int = 1,
    @SerialName("streak") @JvmField val streak: Int = 0,
    @SerialName("boosts_used") @JvmField val boostsUsed: Int = 0,
    @SerialName("points") @JvmField val points: Int = 0,
    @SerialName("league") @JvmField val leagueIndex: Int? = null,
)

/** The account: its type (0 email, 1 Google) and whether the email is confirmed. */
@Serializable
class AccountInfo(@SerialName("type") @JvmField val type: Int = 0, @SerialName("confirmed") @JvmField val confirmed: Boolean = false)

/** The plan: its name. */
@Serializable
class PlanInfo(@SerialName("name") @JvmField val name: String? = null)

/** The account card's figures. */
class AccountStats(
    @JvmField val tier: Int, @JvmField val accountType: Int, @JvmField val verified: Boolean, @JvmField val premium: Boolean,
    @JvmField val accountFlag: Boolean, @JvmField val planName: String,
) {
    companion object {
        /**
         * A shared StatsDefaults instance with no members.
         */
        @JvmField val defaults = StatsDefaults()

        /** Without a profile. */
        @JvmField val none = AccountStats(0, 0, false, false, false, "none")
    }
}

class StatsDefaults

/** A league: its name and mascot key; its colour is the theme's league colour shaded by rank. */
class League(@JvmField val rank: Int, @JvmField val name: String, @JvmField val mascot: String) {
    /**
     * Keeps the theme colour's channels and sets alpha to 0.55 + 0.09 × rank, so Bronze (rank 0)
     * gets 0.55, Gold (rank 2) gets 0.73 and Legend (rank 5) gets 1.0.
     */
    fun color(themeColor: Long): Long = Color(themeColor.toULong()).copy(alpha = 0.55f + 0.09f * rank).value.toLong()
}

/**
 * The index in the list is the rank, and the mascot key is the lowercased name, for example rank 2
 * is "Gold" with mascot "gold".
 */
object Leagues {
    /** The leagues in rank order. */
    @JvmField val all: List<League> = listOf("Bronze", "Silver", "Gold", "Platinum", "Diamond", "Legend")
        .mapIndexed { i, name -> League(i, name, name.lowercase()) }
}

/** The translator for one language. */
class Translator(private val vm: ProgressViewModel, private val language: String) {
    /**
     * Passes the key, this translator's language and the arguments to MessageRepository.translate.
     * The argument map is cast to Map<String, String> without a check.
     */
    fun translate(key: String, args: Map<*, *>): String =
        @Suppress("UNCHECKED_CAST") MessageRepository.translate(key, language, args as Map<String, String>)
}

/** An achievement: id, title, description, XP and target, counted by the server metric [metric]. */
@Serializable
class AchievementInfo(
    @SerialName("id") @JvmField val id: String,
    @SerialName("metric") @JvmField val metric: String,
    @SerialName("target") @JvmField val target: Int,
    @SerialName("xp") @JvmField val xp: Int,
    @SerialName("title") @JvmField val title: String,
    @SerialName("description") @JvmField val description: String,
) {
    /** The achievement as the sync call sends it. */
    fun toAchievement() = Achievement(id, xp)
}

/** The achievements catalogue. */
class AchievementCatalog(@JvmField val achievements: List<AchievementInfo> = emptyList())

/** One achievement's progress: the achievement, its count, whether done, and the fraction done. */
class AchievementProgress(@JvmField val achievement: AchievementInfo, @JvmField val count: Int, @JvmField val done: Boolean, @JvmField val fraction: Float)

/** The section's summary: done of total. */
class AchievementSummary(@JvmField val done: Int, @JvmField val total: Int)

/** The progress calculator. */
class AchievementCalculator private constructor() {
    companion object {
        @JvmField val instance = AchievementCalculator()

        /**
         * Each achievement's progress in catalogue order: the count is its metric from the server, or, for "lessons_completed"
         * without one, the completed lessons the app knows.
         */
        @JvmStatic
        fun progressOf(catalog: AchievementCatalog, metrics: Map<*, *>, completedLessons: Set<*>, unused: Any?): ArrayList<AchievementProgress> = catalog.achievements.mapTo(ArrayList()) { c ->
            val count = (metrics[c.metric] as? Int) ?: if (c.metric == "lessons_completed") completedLessons.size else 0
            // A target of 0 or below is treated as 1, so the division below never divides by zero.
            val target = maxOf(c.target, 1)
            // Example: target 5 and count 7 give a shown count of 5, done, and fraction 1.0.
            // Target 4 and count 1 give a count of 1, not done, and fraction 0.25. The count is
            // capped at the target, but done is tested on the uncapped count.
            AchievementProgress(c, minOf(count, target), count >= target, minOf(count, target).toFloat() / target)
        }

        @JvmStatic
        fun summaryOf(progress: List<AchievementProgress>) = AchievementSummary(progress.count { it.done }, progress.size)
    }
}

/** In-progress order: the most advanced first, then the smaller target. */
class InProgressOrder(private val kind: Byte) : Comparator<Any?> {
    /**
     * Both arguments must be AchievementProgress, or the casts throw.
     */
    override fun compare(a: Any?, b: Any?): Int {
        val x = a as AchievementProgress
        val y = b as AchievementProgress
        // Sorting ascending on -fraction puts the larger fractions first; equal fractions fall
        // back to the smaller target. For example, 0.8/target 10 comes before 0.5/target 3, which
        // comes before 0.5/target 10.
        return compareValuesBy(x, y, { -it.fraction }, { it.achievement.target })
    }
}

/** The catalogue's source: the app's achievements.json. */
class AchievementSource(private val source: RemoteMessageSource) {
    /**
     * Loads "achievements.json" through the RemoteMessageSource and decodes it as a list of
     * AchievementInfo; a load or decoding error propagates to the caller.
     */
    suspend fun catalogue(): AchievementCatalog = AchievementCatalog(ContentManifest.json.decodeFromString(ListSerializer(AchievementInfo.serializer()), source.load("achievements.json")))

    companion object {
        @JvmField val d = 0
    }
}

/** Loads the catalogue into the state. */
class CatalogLoadEffect(private val source: AchievementSource, private val catalog: MutableState<Any?>, private val unused: Any?, private val kind: Byte) : b42, SuspendBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // Any failure during loading or decoding leaves an empty catalogue in the state, so the
        // section draws no achievements instead of failing.
        catalog.value = runCatching { source.catalogue() }.getOrElse { AchievementCatalog() }
    }

    /**
     * All of the work is in run; invoke does nothing and returns null.
     */
    override fun invoke(a: Any?, b: Any?): Any? = null
}

/** Loads the server's achievement metrics into the state when signed in. */
class MetricsLoadEffect(private val signedIn: Boolean, private val progress: MutableState<Any?>, private val unused: Any?) : b42, SuspendBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // When signed out the state is left untouched; a failed fetch also keeps the earlier
        // value, because only success writes to the state.
        if (signedIn) runCatching { FetchAchievements.fetchAchievements() }.onSuccess { progress.value = it }
    }

    override fun invoke(a: Any?, b: Any?): Any? = null
}

/** The screen's callbacks: 16 and 27 open the editor and the settings, the others close their overlay; 0 reads the holder. */
class StateFlagCallback(private val state: MutableState<Any?>, private val kind: Byte) : n32 {
    /**
     * Kind 0 returns the held value and throws when it is null. Kinds 16 and 27 set the flag to
     * true. Every other kind sets it to false.
     */
    override fun m(): Any? = when (kind.toInt()) {
        0 -> state.value!!
        16, 27 -> { state.value = true; null }
        else -> { state.value = false; null }
    }
}

/** Dismissing the confirm dialog: ignored while the deletion runs. */
class DeleteDismissCallback(private val inProgress: MutableState<Any?>, private val showConfirm: MutableState<Any?>, private val kind: Byte) : n32 {
    override fun m(): Any? {
        // Checks against exactly true, so a null or false inProgress still lets the dialog close.
        if (inProgress.value != true) showConfirm.value = false
        return null
    }
}

/** Confirming the deletion: ShopStateLoader's account-deletion check; a refused deletion shows the notice. */
class DeleteConfirmCallback(
    private val scope: CoroutineScope, private val inProgress: MutableState<Any?>, private val vm: ProgressViewModel,
    private val showConfirm: MutableState<Any?>, private val showFailed: MutableState<Any?>, private val kind: Byte,
) : n32 {
    @Suppress("UNCHECKED_CAST")
    override fun m(): Any? {
        // Set before the coroutine starts, so the confirm dialog's buttons are disabled and
        // dismissing is ignored from the first frame.
        inProgress.value = true
        scope.launch {
            ShopStateLoader().loadAppStateForDeleteCheck(
                vm, inProgress as StateHolder<Boolean>, showConfirm as StateHolder<Boolean>, showFailed as StateHolder<Boolean>,
            )
            // The lives mirror is synced once the check returns, whether the deletion was refused
            // or not.
            vm.syncLivesMirror()
        }
        return null
    }
}

/** A bound function reference (receiver::refresh). */
interface FunctionReference

class BoundMethodReference(
    private val arity: Int, private val receiver: Any, private val owner: Class<*>, private val name: String, private val signature: String,
    private val flags: Int, private val kind: Byte,
) : FunctionReference, n32 {
    /**
     * Reflection finds a public method named name with no parameters on owner and calls it on
     * receiver; arity, signature and flags are not used here.
     */
    override fun m(): Any? = owner.getMethod(name).invoke(receiver)
    /**
     * Two references are equal when they share the same receiver, compared by identity, and the
     * same method name, so references rebuilt on each recomposition compare equal.
     */
    override fun equals(other: Any?) = other is BoundMethodReference && other.receiver === receiver && other.name == name
    /**
     * Built from the same two parts as equals, so equal references have equal hashes.
     */
    override fun hashCode() = System.identityHashCode(receiver) * 31 + name.hashCode()
}

// Restart lambdas: call the function again with the same arguments.
private fun again(changed: Int) = ComposeInternals.updateChangedFlags(changed or 1)

/**
 * Calls achievementsSection again with its stored arguments. The first invoke argument is the
 * composer; the second is not used.
 */
class AchievementsSectionRestart(
    private val t: Translator, private val lessons: Set<*>, private val signedIn: Boolean, private val key: AchievementSource, private val changed: Int,
    private val kind: Byte,
) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = AppUtils.achievementsSection(t, lessons, signedIn, key, a as UiComposer, again(changed))
}

/**
 * Calls profileHeader again with the stored header values and the same edit and settings
 * callbacks.
 */
class ProfileHeaderRestart(
    private val t: Translator, private val name: String, private val level: Int, private val avatar: String?, private val league: League,
    private val signedIn: Boolean, private val onEdit: n32, private val onSettings: n32, private val changed: Int,
) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? =
        AppUtils.profileHeader(t, name, level, avatar, league, signedIn, onEdit, onSettings, a as UiComposer, again(changed))
}

/**
 * Calls profileScreen again for the same view model and modifier.
 */
class ProfileScreenRestart(private val vm: ProgressViewModel, private val modifier: Modifier, private val changed: Int, private val kind: Byte) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = AppUtils.profileScreen(vm, modifier, a as UiComposer, again(changed))
}

class StatCardRestart(
    private val modifier: Modifier, private val icon: String, private val value: String, private val label: String,
    private val accent: Long, private val changed: Int,
) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = AppUtils.statCard(modifier, icon, value, label, accent, a as UiComposer, again(changed))
}

class ProgressActionCardRestart(private val vm: ProgressViewModel, private val t: Translator, private val count: Int, private val points: Int, private val changed: Int) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = AppUtils.progressActionCard(vm, t, count, points, a as UiComposer, again(changed))
}

/**
 * Calls menuRow again; defaults is passed through unchanged, next to the updated changed flags.
 */
class MenuRowRestart(
    private val label: String, private val icon: String?, private val color: Long, private val onClick: n32, private val enabled: Boolean,
    private val trailing: b42?, private val changed: Int, private val defaults: Int,
) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? =
        AppUtils.menuRow(label, icon, color, onClick, enabled, trailing, a as UiComposer, again(changed), defaults)
}

// Content lambdas (called with the composer and changed flags).

private inline fun profileContent(a: Any?, crossinline body: @Composable () -> Unit): Any? = withReal(a as UiComposer) { body() }

/**
 * Turns a packed colour long back into a Color by reading it as the unsigned value.
 */
private fun profileColor(v: Long) = Color(v.toULong())

/** The section header's trailing summary: done of total. */
class SummaryContent(private val summary: AchievementSummary, private val colors: Palette, private val kind: Byte) : b42 {
    // Shows the summary as done/total, for example "3/10".
    override fun invoke(a: Any?, b: Any?) = profileContent(a) { Text("${summary.done}/${summary.total}", color = profileColor(colors.u), fontSize = 12.sp) }
}

/** The header card: avatar, name, level and league; edit and settings buttons. */
class HeaderContent(
    private val signedIn: Boolean, private val onEdit: n32, private val onSettings: n32, private val avatar: String?,
    private val colors: Palette, private val name: String, private val t: Translator, private val level: Int, private val league: League,
) : b42 {
    override fun invoke(a: Any?, b: Any?) = profileContent(a) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Without an avatar, a bundled default image is shown; tapping the avatar opens the
            // editor, like the edit button does.
            AssetImage(avatar ?: "/academy/ds/avatars/1.webp", null, 56, Modifier.clickable { onEdit.m() })
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(name, color = profileColor(colors.s), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // For example "Lv 4 · Gold".
                Text("Lv $level · ${league.name}", color = profileColor(colors.u), fontSize = 13.sp)
            }
            TextButton({ onEdit.m() }) { Text(t.translate("profile.title", emptyMap<String, String>())) }
            TextButton({ onSettings.m() }) { Text(t.translate("settings.title", emptyMap<String, String>())) }
        }
    }
}

/** A stat card's body: icon, value, label. */
class StatCardContent(private val icon: String, private val value: String, private val accent: Long, private val label: String, private val colors: Palette) : b42 {
    override fun invoke(a: Any?, b: Any?) = profileContent(a) {
        Column {
            AssetImage(icon, null, 20)
            Text(value, color = profileColor(accent), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(label, color = profileColor(colors.u), fontSize = 11.sp)
        }
    }
}

/** The progress action card: a streak freeze for 100 points, at most twice; a dialog confirms the spend. */
class ProgressActionContent(
    private val eligible: Boolean, private val t: Translator, private val scope: CoroutineScope, private val vm: ProgressViewModel,
    private val count: Int, private val colors: Palette, private val dialog: MutableState<Any?>,
) : b42 {
    override fun invoke(a: Any?, b: Any?) = profileContent(a) {
        Column {
            Text(t.translate("profile.freeze", emptyMap<String, String>()), color = profileColor(colors.s), fontWeight = FontWeight.Bold)
            // The count is shown out of 2, for example "1/2".
            Text("$count/2", color = profileColor(colors.u), fontSize = 12.sp)
            // Enabled only when the caller marks the player as eligible; a press only opens the
            // confirm dialog.
            PrimaryButton(t.translate("profile.freeze.use", emptyMap<String, String>()), { dialog.value = true }, enabled = eligible)
        }
        // The dialog is shown only while the state holds exactly true; dismissing or cancelling
        // sets it to false.
        if (dialog.value == true) Dialog({ dialog.value = false }, DialogProperties(usePlatformDefaultWidth = false)) {
            ConfirmBox(t.translate("profile.freeze", emptyMap<String, String>()), null, false, { dialog.value = false }, {
                // The dialog closes before the call starts. A failed "aca_use_freeze" call is
                // swallowed, and the lives mirror is synced either way.
                dialog.value = false
                scope.launch { runCatching { ApiProvider.get().call("aca_use_freeze") }; vm.syncLivesMirror() }
            }, t, t.translate("profile.freeze.use", emptyMap<String, String>()))
        }
    }
}

/** The signed-out prompt: sign in to keep progress. */
class SignInPromptContent(private val kind: Byte, private val colors: Palette, private val t: Translator, private val showSignIn: MutableState<Any?>) : b42 {
    override fun invoke(a: Any?, b: Any?) = profileContent(a) {
        Column {
            Text(t.translate("auth.sub", emptyMap<String, String>()), color = profileColor(colors.s))
            // Only raises the flag; the sign-in panel is shown wherever showSignIn is read.
            PrimaryButton(t.translate("common.signIn", emptyMap<String, String>()), { showSignIn.value = true }, Modifier.padding(top = 8.dp))
        }
    }
}

/** The actions card: info; signed in, sign out and delete account. */
class ActionsContent(
    private val t: Translator, private val colors: Palette, private val scope: CoroutineScope, private val vm: ProgressViewModel,
    private val showInfo: MutableState<Any?>, private val state: State<*>, private val inProgress: MutableState<Any?>,
    private val showConfirm: MutableState<Any?>,
) : b42 {
    override fun invoke(a: Any?, b: Any?) = profileContent(a) {
        val c = Composer.of(currentComposer) as UiComposer
        // The Info row is always shown; the account rows below appear only while signed in.
        AppUtils.menuRow("Info", null, colors.s, n32 { showInfo.value = true }, true, null, c, 0, 48)
        // Reads the collected state on each recomposition, so the rows appear or disappear as
        // sign-in changes.
        if ((state.value as ProgressState).signedIn) {
            AppUtils.menuRow(t.translate("common.signOut", emptyMap<String, String>()), null, colors.s, n32 {
                // A failed sign-out is swallowed, and the lives mirror is synced either way.
                scope.launch { runCatching { ApiProvider.get().client.auth.signOut() }; vm.syncLivesMirror() }
            }, true, null, c, 0, 48)
            // Only opens the confirm dialog; DeleteConfirmCallback runs the deletion check.
            AppUtils.menuRow(t.translate("account.delete", emptyMap<String, String>()), null, colors.B, n32 { showConfirm.value = true }, true, null, c, 0, 48)
        }
    }
}

/** The settings top bar's title. */
class SettingsTitleContent(private val t: Translator, private val colors: Palette, private val kind: Byte) : b42 {
    override fun invoke(a: Any?, b: Any?) = profileContent(a) { Text("✕  " + t.translate("settings.title", emptyMap<String, String>()), color = profileColor(colors.s)) }
}

// The screen's parts.

/** A rounded card with the given padding. */
@Composable
fun ProfileCard(modifier: Modifier?, padH: Float, padV: Float, content: Any) {
    val p = LocalPalette.current
    // A null modifier starts from an empty Modifier; width, surface background, 14 dp rounding and
    // the padding are then added in that order, so the padding lies inside the background.
    Box(
        (modifier ?: Modifier).fillMaxWidth().background(p.surfaceColor, RoundedCornerShape(14.dp)).padding(padH.dp, padV.dp),
    ) { Column { callContent(content) } }
}

/** A section title with trailing content. */
@Composable
fun SectionHeader(title: String, trailing: Any?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weighted title takes the free width, which pushes the trailing content to the end of
        // the row.
        Text(title, Modifier.weight(1f), LocalPalette.current.primaryColor, 16.sp, fontWeight = FontWeight.Bold)
        if (trailing != null) callContent(trailing)
    }
}

/** The account and plan card. */
@Composable
fun AccountCard(t: Translator, stats: AccountStats, onRefresh: n32) {
    val p = LocalPalette.current
    ProfileCard(null, 14f, 12f, b42 { c, _ ->
        withReal(c as UiComposer) {
            // Account type 1 is shown as "Google"; every other type is shown as "Email".
            Text(if (stats.accountType == 1) "Google" else "Email", color = p.primaryColor, fontWeight = FontWeight.Bold)
            // Premium replaces the plan name, and a verified account gets a check mark appended,
            // for example "Tier 2 · Premium · ✓" or "Tier 0 · none".
            Text("Tier ${stats.tier} · ${if (stats.premium) "Premium" else stats.planName}" + if (stats.verified) " · ✓" else "", color = p.secondaryColor)
            TextButton({ onRefresh.m() }) { Text("↻") }
        }
    })
}

/** A dialog over the dimmed screen: its title, its body when there is one, then its buttons. */
@Composable
private fun DialogBox(title: String, body: String?, buttons: @Composable () -> Unit) {
    val p = LocalPalette.current
    // The outer box fills the whole screen behind the dialog and centres the dialog's column.
    Box(Modifier.fillMaxSize().background(Color(0x88000000)), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(24.dp).background(p.backgroundColor, RoundedCornerShape(16.dp)).padding(20.dp)) {
            Text(title, color = p.primaryColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (body != null) Text(body, Modifier.padding(top = 8.dp), color = p.secondaryColor)
            buttons()
        }
    }
}

/** A dialog box with a cancel button and a confirm button labelled confirm. */
@Composable
fun ConfirmBox(title: String, body: String?, inProgress: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, t: Translator, confirm: String) =
    DialogBox(title, body) {
        Row(Modifier.padding(top = 16.dp)) {
            // Both buttons are disabled while inProgress is true, and the confirm label becomes
            // "…".
            TextButton(onDismiss, enabled = !inProgress) { Text(t.translate("common.cancel", emptyMap<String, String>())) }
            Spacer(Modifier.width(8.dp))
            PrimaryButton(if (inProgress) "…" else confirm, onConfirm, enabled = !inProgress)
        }
    }

/** A notice with one button. */
@Composable
fun NoticeBox(title: String, body: String, button: String, onClose: () -> Unit) =
    DialogBox(title, body) { PrimaryButton(button, onClose, Modifier.padding(top = 16.dp)) }

/** The profile editor: ScreenContent's editor over the saved name and avatar; saving closes it and reloads the account. */
@Composable
fun ProfileEditor(vm: ProgressViewModel, name: String, avatar: String?, onClose: n32) {
    // Reads the same preferences as the progress store, which is where ScreenContent's editor
    // keeps the name and avatar.
    val prefs = vm.progressStore.prefs
    val res = remember { StringResources(vm) }
    val actions = remember { ActionHandler(prefs, vm.viewModelScope) }
    val nameState = remember { mutableStateOf(name) }
    // A null avatar falls back to the first of Glyphs.categories, as on the "profile.edit" route.
    val avatarState = remember { mutableStateOf(avatar ?: Glyphs.categories.first()) }
    // Closing calls onClose first and then vm.refresh(), so the profile reloads with the edited
    // values.
    val close = ComposableBlock { onClose.m(); vm.refresh() }
    Box(Modifier.fillMaxSize().background(LocalPalette.current.backgroundColor)) {
        ScreenContent(Palette.Light, close, res, actions, res.strings, remember { mutableStateOf(false) }, nameState, avatarState)
            .invoke(Composer.of(currentComposer), 0)
    }
}

/** The settings: switches kept in the app's preferences. */
@Composable
fun SettingsPanel(vm: ProgressViewModel, modifier: Modifier) {
    val prefs = vm.progressStore.prefs
    val language = vm.state.collectAsState().value.language
    // Keyed on the view model and the language, so a language change builds a new translator.
    val t = remember(vm, language) { Translator(vm, language) }
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        // Each switch is stored under "aca." plus its key, for example "aca.settings.sound", and
        // reads as on until it is first set.
        for (key in listOf("settings.sound", "settings.haptics", "settings.reminder", "settings.emails", "settings.updates")) {
            // The list has a fixed length and order, so each key's remembered state keeps its own
            // slot across recompositions.
            var on by remember { mutableStateOf(prefs.sharedPreferences.getBoolean("aca.$key", true)) }
            // The state changes at once for the redraw; apply() writes the preference without
            // waiting for the write to finish.
            val set = { value: Boolean -> on = value; prefs.sharedPreferences.edit().putBoolean("aca.$key", value).apply() }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(t.translate(key, emptyMap<String, String>()), Modifier.weight(1f).clickable { set(!on) }, LocalPalette.current.primaryColor)
                Switch(on, set)
            }
        }
    }
}

/** The sign-in panel: an account is typed, the sign-in service hands back its Google credential, and the backend signs in with it. */
@Composable
fun SignInPanel(vm: ProgressViewModel, onClose: n32) {
    val p = LocalPalette.current
    val language = vm.state.collectAsState().value.language
    val t = remember(vm, language) { Translator(vm, language) }
    val scope = rememberCoroutineScope()
    var account by remember { mutableStateOf("") }
    var failed by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(t.translate("auth.headline", emptyMap<String, String>()), color = p.primaryColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(t.translate("auth.sub", emptyMap<String, String>()), color = p.secondaryColor)
        // The typed account is passed to the sign-in service as it is.
        OutlinedTextField(account, { account = it }, Modifier.fillMaxWidth(), singleLine = true)
        PrimaryButton(t.translate("auth.google", emptyMap<String, String>()), {
            scope.launch {
                // failed is the opposite of the sign-in result. Success syncs the lives mirror and
                // closes the panel; failure keeps the panel open and shows the error mark.
                failed = !GoogleSignIn.signIn(account)
                if (!failed) {
                    vm.syncLivesMirror()
                    onClose.m()
                }
            }
        }, Modifier.fillMaxWidth(), enabled = account.isNotBlank())
        // Continuing as a guest closes the panel without signing in.
        TextButton({ onClose.m() }) { Text(t.translate("auth.guest", emptyMap<String, String>())) }
        if (failed) Text("✕", color = p.errorColor)
    }
}

/** Google sign-in: the option bundle goes to the sign-in service, whose credential signs in to the backend with its id token. */
object GoogleSignIn {
    /** The app's server client id for Google sign-in. */
    const val SERVER_CLIENT_ID = "academy-web-client"

    /**
     * Any error in the chain, whether getting the credential, parsing it or signing in to the
     * backend, makes the result false instead of throwing.
     */
    suspend fun signIn(account: String): Boolean = runCatching {
        // A fresh random nonce for each attempt goes both into the request bundle and into the
        // backend sign-in, so the backend can tie the id token to this request.
        val nonce = java.util.UUID.randomUUID().toString()
        val credential = SignInService.getCredential(AppUtils.createGoogleIdOptionBundle(SERVER_CLIENT_ID, nonce), account)
        val token = CommonUtils.parseGoogleIdCredential(credential).idToken
        // Signs in to the backend with the id token from the Google credential, naming Google as
        // the provider.
        ApiProvider.get().client.auth.signInWith(io.github.jan.supabase.auth.providers.builtin.IDToken) {
            idToken = token
            provider = io.github.jan.supabase.auth.providers.Google
            this.nonce = nonce
        }
    }.isSuccess
}
