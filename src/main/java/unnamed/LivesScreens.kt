/*
 * Renders the Compose screens shown when a learner runs out of lives or finishes a lesson, plus a
 * suspend helper that asks the server to refill a life. Each screen takes its colors from
 * LocalPalette and its text from localizedString, except LessonCompleteContent, which uses the
 * supplied tr lambda. OutOfHeartsContent keeps one remembered SocialLinks set of claimed reward
 * keys and passes it to refillLife. refillLife adds a key to that set whenever the RPC returns a
 * result, then reloads the manifest and calls the completion callback only if the server reports
 * success with lives left. The buttons read the same set to decide their labels and whether they
 * are enabled.
 */
@file:JvmName("LivesScreens")

package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Out-of-hearts / lesson-complete / lives screens for the academy lesson player. */

val SOCIAL_LINKS = listOf(
    SocialLink("follow_x", "X", "https://x.com/exampleacademy"),
    SocialLink("follow_instagram", "Instagram", "https://instagram.com/exampleacademy"),
    SocialLink("follow_youtube", "YouTube", "https://youtube.com/@exampleacademy"),
)

/**
 * A fixed message with a single back-to-map button, so onClick is the only action this screen
 * offers.
 */
@Composable
fun LivesOfflineOutContent(viewModel: ProgressViewModel, lang: String, onClick: () -> Unit) {
    val t = LocalPalette.current
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("⚡", color = t.secondaryColor, fontSize = 48.sp)
        Text(
            localizedString(viewModel, lang, "lives.offlineOut.title"),
            Modifier.padding(top = 14.dp),
            color = t.primaryColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            localizedString(viewModel, lang, "lives.offlineOut.body"),
            Modifier.padding(start = 8.dp, top = 14.dp, end = 8.dp),
            color = t.secondaryColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        PrimaryButton(
            localizedString(viewModel, lang, "lives.backToMap"),
            onClick,
            Modifier.fillMaxWidth().padding(top = 20.dp),
            t.buttonColor,
        )
    }
}

/**
 * Guest variant: the call-to-action button and the back-to-map text below it are both wired to the
 * same onClick, so either tap runs the same callback.
 */
@Composable
fun LivesGuestOutContent(viewModel: ProgressViewModel, lang: String, onClick: () -> Unit) {
    val t = LocalPalette.current
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        AssetImage("/academy/ds/mascots/challenge/call-wrong.webp", null, 130)
        Text(
            localizedString(viewModel, lang, "lives.guestOut.title"),
            Modifier.padding(top = 14.dp),
            color = t.primaryColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            localizedString(viewModel, lang, "lives.guestOut.body"),
            Modifier.padding(start = 8.dp, top = 14.dp, end = 8.dp),
            color = t.secondaryColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        PrimaryButton(
            localizedString(viewModel, lang, "lives.guestOut.cta"),
            onClick,
            Modifier.fillMaxWidth().padding(top = 20.dp),
            t.buttonColor,
        )
        // The onClickLabel repeats the visible text, so accessibility services announce the same
        // words the user sees.
        Text(
            localizedString(viewModel, lang, "lives.backToMap"),
            Modifier.padding(top = 12.dp).clickable(
                onClickLabel = localizedString(viewModel, lang, "lives.backToMap"),
                onClick = onClick,
            ),
            color = t.secondaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
fun OutOfHeartsContent(
    viewModel: ProgressViewModel, lang: String,
    onWatch: () -> Unit, onBack: () -> Unit,
) {
    val t = LocalPalette.current
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one SocialLinks instance across recompositions, and this same instance is
    // passed to refillLife, which adds claimed keys to it.
    val claimed = remember { SocialLinks() }
    // True while a watch-video refill request is in flight; it drives both the label and the
    // enabled state of the watch button.
    var watching by remember { mutableStateOf(false) }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AssetImage("/academy/ds/mascots/challenge/call-wrong.webp", null, 130, Modifier.padding(top = 30.dp))
        Text(
            localizedString(viewModel, lang, "player.outOfHearts"),
            color = t.primaryColor,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            localizedString(viewModel, lang, "player.getMoreLives"),
            color = t.secondaryColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )

        // Precedence is watching, then claimed, then the default: while a request runs, the label
        // reads "watching" even if the key is already in the set.
        val watchLabel = when {
            watching -> localizedString(viewModel, lang, "player.watching")
            claimed.contains("watch_video") -> localizedString(viewModel, lang, "player.claimedToday")
            else -> localizedString(viewModel, lang, "player.watchVideo")
        }
        PrimaryButton(
            watchLabel,
            {
                // The flag is set before the coroutine starts, so the button disables at once and
                // a second tap cannot launch a duplicate request. It is cleared once refillLife
                // returns, which also happens when the RPC fails, because refillLife catches the
                // call's exception.
                watching = true
                scope.launch {
                    refillLife(claimed, viewModel, onWatch, "watch_video")
                    watching = false
                }
            },
            Modifier.fillMaxWidth().padding(top = 10.dp),
            t.buttonColor,
            enabled = !watching && !claimed.contains("watch_video"),
        )

        // One button per SOCIAL_LINKS entry, each keyed by link.id, so claiming one link leaves
        // the others enabled.
        for (link in SOCIAL_LINKS) {
            val label = if (claimed.contains(link.id)) {
                localizedString(viewModel, lang, "player.claimedToday")
            } else {
                LocalizedStrings.localize(
                    viewModel, lang, "player.followFor",
                    mapOf("name" to link.name),
                )
            }
            PrimaryButton(
                label,
                {
                    // Open the profile, then claim the follow reward once per day
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
                    // The claim is sent right after the profile opens, without checking whether
                    // the user actually followed. onWatch serves as the completion callback here
                    // as well, so a successful follow refill behaves like a watched video.
                    scope.launch { refillLife(claimed, viewModel, onWatch, link.id) }
                },
                Modifier.fillMaxWidth(),
                t.surfaceColor,
                t.primaryColor,
                enabled = !claimed.contains(link.id),
            )
        }

        Text(
            localizedString(viewModel, lang, "lives.backToMap"),
            Modifier.padding(top = 2.dp).clickable(
                onClickLabel = localizedString(viewModel, lang, "lives.backToMap"),
                onClick = onBack,
            ),
            color = t.secondaryColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            textDecoration = TextDecoration.Underline,
        )
    }
}

/**
 * stars is read as a count out of three. For example, stars = 2 draws two filled stars and one
 * empty star and uses buttonColor as the accent. Only stars == 3 switches to accentColor and
 * onAccentColor.
 */
@Composable
fun LessonCompleteContent(
    result: LessonResult, stars: Int, saving: Boolean, notSaved: Boolean,
    tr: (String) -> String, onContinue: () -> Unit, onBack: () -> Unit,
) {
    val t = LocalPalette.current
    val accent = if (stars == 3) t.accentColor else t.buttonColor
    // appeared starts false and LaunchedEffect(Unit) flips it once after the first composition.
    // pop therefore animates from 0.6 to 1 a single time, and the damping ratio below 1 lets it
    // overshoot slightly before settling.
    var appeared by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { appeared = true }
    val pop by animateFloatAsState(
        targetValue = if (appeared) 1f else 0.6f,
        animationSpec = spring(dampingRatio = 0.65f, stiffness = 320f),
        label = "pop",
    )
    // The accent fades in at 45% alpha at the top and blends into the background by the halfway
    // point. The lower half is solid background.
    Box(
        Modifier.fillMaxSize().background(
            Brush.verticalGradient(
                0f to accent.copy(alpha = 0.45f),
                0.5f to t.backgroundColor,
                1f to t.backgroundColor,
            )
        )
    ) {
        Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (i in 0 until 3) {
                    Text(
                        if (i < stars) "★" else "☆",
                        color = if (i < stars) t.accentColor else t.mutedColor,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            // The same pop value scales both the mascot and the XP text, so they grow together.
            AssetImage("/academy/ds/mascots/call/wave.webp", null, 170, Modifier.padding(top = 18.dp).scale(pop))
            Text(
                tr("player.lessonComplete"),
                Modifier.padding(top = 18.dp),
                color = t.primaryColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                "+${result.xp} XP",
                Modifier.scale(pop),
                color = accent,
                fontSize = 44.sp,
                fontWeight = FontWeight.ExtraBold,
            )
            // notSaved adds an error line, turns the main button into a retry, and reveals the
            // back link further down.
            if (notSaved) {
                Text(
                    tr("player.notSaved"),
                    Modifier.padding(top = 10.dp),
                    color = t.errorColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
            // Label precedence is saving, then retry, then continue. Every case calls the same
            // onContinue, so retry simply re-runs the caller's action. The button is disabled
            // while saving to block duplicate submissions.
            PrimaryButton(
                if (saving) tr("player.saving") else if (notSaved) tr("app.retry") else tr("player.claimContinue"),
                onContinue,
                Modifier.fillMaxWidth().padding(top = 24.dp),
                accent,
                if (stars == 3) t.onAccentColor else Color.Unspecified,
                enabled = !saving,
            )
            // Offers an exit without saving, but only after a save has failed.
            if (notSaved) {
                Text(
                    tr("player.backToAcademy"),
                    Modifier.padding(top = 14.dp).clickable(
                        onClickLabel = tr("player.backToAcademy"),
                        onClick = onBack,
                    ),
                    color = t.secondaryColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline,
                )
            }
        }
    }
}

/**
 * Claims a refill for claimKey through the aca_refill_life RPC. Success here means the call
 * returned a result, not that a life was granted.
 */
suspend fun refillLife(
    claimed: SocialLinks, viewModel: ProgressViewModel,
    onDone: () -> Unit, claimKey: String
) {
    // Any exception from the call becomes null, and a null result records nothing and skips the
    // callback.
    val res = runCatching {
        rpcClient().call("aca_refill_life") { put("key", claimKey) }
    }.getOrNull()
    if (res != null) {
        // The key is marked as claimed before ok is checked, so a response with ok false still
        // disables that reward's button.
        claimed.add(claimKey)
        viewModel.reloadManifest()
        // A missing or non-boolean ok counts as false, and a missing lives_current counts as 0.
        // For example, {"ok":true,"lives_current":0} still marks the key and reloads the manifest,
        // but onDone is not called.
        val ok = res["ok"]?.jsonPrimitive?.booleanOrNull ?: false
        val livesCurrent = res["lives_current"]?.jsonPrimitive?.intOrNull ?: 0
        if (ok && livesCurrent > 0) {
            onDone()
        }
    }
}

/**
 * Shortcut for keys whose text needs no placeholder values; it passes an empty substitution map.
 */
fun localizedString(viewModel: ProgressViewModel, lang: String, key: String): String {
    return LocalizedStrings.localize(viewModel, lang, key, emptyMap<String, String>())
}
