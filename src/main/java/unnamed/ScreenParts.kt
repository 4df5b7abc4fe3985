package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/** The app's button as the Java screens call it: PrimaryButton. */
object Buttons {
    @Composable
    @JvmStatic
    fun button(
        text: String, onClick: ComposableBlock, modifier: Modifier = Modifier,
        color: Long = LocalPalette.current.buttonColor.value.toLong(), contentColor: Long = Color.Unspecified.value.toLong(),
        icon: Any? = null, iconSize: Int = 0, elevation: Float = 0f, outlined: Boolean = false,
        borderColor: Long = Color.Unspecified.value.toLong(), enabled: Boolean = true,
    ) = PrimaryButton(text, { onClick.run() }, modifier, Color(color.toULong()), Color(contentColor.toULong()), enabled)
}

/** An asset image as the Java screens call it: AssetImage. */
object Images {
    @Composable
    @JvmStatic
    fun load(path: String, contentDescription: String? = null, size: Int? = null, modifier: Modifier = Modifier, scale: ContentScale = ContentScale.Fit) =
        AssetImage(path, contentDescription, size, modifier)
}

/** A form section's label. */
object Dividers {
    @Composable
    @JvmStatic
    fun divider(label: String, modifier: Modifier?) =
        Text(label, modifier ?: Modifier, LocalPalette.current.secondaryColor, 13.sp, fontWeight = FontWeight.SemiBold)
}

/** The look of an info card: its fill and text colours from the palette. */
enum class CardStyle { Plain, Accent, Warning }

object ComposeHelpers {
    /**
     * An info card: the leading slot, the title, the subtitle and the body (at most bodyLines lines, all when 0) in a
     * column, then the trailing slot, in the style's colours. The slots get the one Composer.
     */
    @Composable
    @JvmStatic
    fun infoCard(
        title: String, subtitle: String?, body: String?, bodyLines: Int, leading: ComposableFunction?, trailing: ComposableFunction?,
        style: CardStyle,
    ) {
        val palette = LocalPalette.current
        val (fill, text) = when (style) {
            CardStyle.Plain -> palette.surfaceColor to palette.primaryColor
            CardStyle.Accent -> palette.accentColor to palette.onAccentColor
            CardStyle.Warning -> palette.errorColor.copy(alpha = 0.15f) to palette.errorColor
        }
        val shape = RoundedCornerShape(14.dp)
        Row(Modifier.fillMaxWidth().clip(shape).background(fill, shape).padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            leading?.invoke(Composer.of(currentComposer), 0)
            Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
                Text(title, color = text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                if (subtitle != null) Text(subtitle, color = text.copy(alpha = 0.7f), fontSize = 12.sp)
                if (body != null) Text(body, color = text, fontSize = 13.sp, maxLines = if (bodyLines > 0) bodyLines else Int.MAX_VALUE)
            }
            trailing?.invoke(Composer.of(currentComposer), 0)
        }
    }

    /** A card chip: its state shows in its colours and its state description. */
    @Composable
    @JvmStatic
    fun renderLabel(text: String, state: ItemState, onClick: ComposableBlock, modifier: Modifier) {
        val palette = LocalPalette.current
        val (fill, edge) = when (state) {
            ItemState.Selected -> palette.surfaceColor to palette.buttonColor
            ItemState.Done -> palette.buttonColor.copy(alpha = 0.15f) to palette.buttonColor
            ItemState.Missed -> palette.errorColor.copy(alpha = 0.15f) to palette.errorColor
            ItemState.Idle -> palette.backgroundColor to palette.mutedColor
        }
        val shape = RoundedCornerShape(12.dp)
        Text(
            text,
            modifier.clip(shape).background(fill, shape).border(1.5.dp, edge, shape).clickable { onClick.run() }
                .semantics { stateDescription = state.name }.padding(horizontal = 10.dp, vertical = 8.dp),
            palette.primaryColor, 13.sp, fontWeight = FontWeight.SemiBold,
        )
    }

    /** A matching chip (renderLabel with the chip's state), as wide as its column. */
    @Composable
    @JvmStatic
    fun renderStatusChip(text: String, state: ChipState, onClick: ClickCallback) =
        renderLabel(text, ItemState.valueOf(state.name), ComposableBlock { onClick.create() }, Modifier.fillMaxWidth())

    /** A step's title and the line under it. */
    @Composable
    @JvmStatic
    fun renderTitleAndSubtitle(title: String, subtitle: String) {
        Text(title, color = LocalPalette.current.primaryColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, Modifier.padding(bottom = 12.dp), LocalPalette.current.secondaryColor, 14.sp)
    }

    @JvmStatic
    fun isTrue(state: MutableState<*>): Boolean = state.value == true

    /** The x of value on a chart that spans start..end across the draw area's width. */
    @JvmStatic
    fun interpolateBetween(start: Double, end: Double, scope: DrawScope, value: Double): Float =
        ((value - start) / (end - start) * scope.real.size.width).toFloat()

    /** The y of value on a chart that spans 0..max up the draw area's height. */
    @JvmStatic
    fun interpolateSlope(max: Double, scope: DrawScope, value: Double): Float =
        ((1 - value / max) * scope.real.size.height).toFloat()

    /** The first value of the collector's flow (flow.first()), a suspend call on the handle's continuation. */
    @JvmStatic
    fun firstSuspending(collector: FlowCollectorLambda, handle: SuspendHandle): Any? =
        suspend { collector.flow.flow.first() }.startCoroutineUninterceptedOrReturn(handle)

    /** mutableStateOf(value). */
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun rememberUpdatedState(value: Any?, c: androidx.compose.runtime.Composer): MutableState<Any?> =
        withReal(c) { androidx.compose.runtime.rememberUpdatedState(value) } as MutableState<Any?>
}

// The slots of ScreenContent variants 2 and 3: nothing in the code says what they hold or what
// SectionScreens.show and ScreenNav.show draw, so they are bare types and the two draw nothing.
class CallbackSet
class ViewModelRef
class CallbackBundle
class SelectionSource
class SelectionState
class FlagSet
class LessonScreen
class ScreenCallbacks
class AnswerSet

/** What ScreenContent variant 5's confirm button confirms; nothing in the code says more. */
class LessonSource

object SectionScreens {
    @Composable
    @JvmStatic
    fun show(
        timestamp: Long?, onEvent: Invokable, callbacks: CallbackSet, viewModel: ViewModelRef, bundle: CallbackBundle,
        source: SelectionSource, selection: SelectionState, flags: FlagSet,
    ) = Unit
}

object ScreenNav {
    @Composable
    @JvmStatic
    fun show(
        handler: ComposableBlock, screen: LessonScreen, modifier: Modifier, content: ComposableFunction, callbacks: ScreenCallbacks,
        selection: SelectionState, answers: AnswerSet, probe: LessonScreen,
    ) = Unit
}
