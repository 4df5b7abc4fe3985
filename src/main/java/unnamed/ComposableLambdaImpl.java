/*
 * A single CommitCallback whose kind byte selects one of ten bodies, each reading two captured
 * objects from first and second plus three call arguments. Most kinds are composable content
 * taking a scope, a Composer and a changed Integer: a timeline chart, an item list, a loading
 * message, a playback slider, two state-driven screen sections and a bordered text chip. Kind 4
 * and the default instead build and return a UiModifier from remembered animation or pointer-input
 * state. Kind 8 is not composable at all and sets a typeface span on a Spannable. The constructor
 * that ran fixes what first and second hold.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.ranges.ClosedRange;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ComposableLambdaImpl implements CommitCallback {
    /**
     * Values 0 through 8 each have their own case; any other value falls to the pointer-input
     * default.
     */
    public final byte kind;

    public final Object first;

    public final Object second;

    /**
     * Fixed to kind 7, the text chip: palette supplies the colors and state holds the nullable
     * text.
     */
    public ComposableLambdaImpl(
            final Palette palette,
            final MutableState state) {
        this.kind = 7;
        this.first = palette;
        this.second = state;
    }

    @Override
    public final Object invoke(
            final Object p0,
            final Object p1,
            final Object p2) {
        // These locals are shared by all cases. modifier is the start of every modifier chain
        // built below, and empty is the value rememberedValue is compared against to detect an
        // unfilled slot.
        final byte kind;
        kind = this.kind;
        final ModifierCompanion modifier;
        modifier = ModifierCompanion.INSTANCE;
        final SentinelValue empty;
        empty = ComposerConstants.EMPTY;
        final Unit unit;
        unit = Unit.INSTANCE;
        final Object first;
        first = this.first;
        final Object second;
        second = this.second;
        final int zero = 0;
        switch (kind) {
            case 0: {
                final List entries = (List) second;
                final Palette palette = (Palette) first;
                final ConstraintsScope scope = (ConstraintsScope) p0;
                final Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                scope.getClass();
                // When neither bit 1 nor bit 2 says whether scope changed, the Composer is asked,
                // and 4 (changed) or 2 (unchanged) is ORed in.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 0x13 read exactly 18.
                // An incoming 16 with an unchanged scope becomes 18 and gives false, while a
                // changed scope gives 20, which masks to 16 and gives true.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // Space left for bars after the 68-wide label column and 6 more. A maxWidth of
                    // 300 gives 226, while 50 gives -24, which maxOf raises to the floor of 10.
                    final float available = scope.maxWidth() - 68.0F - 6.0F;
                    final float chartWidth = ((DpValue) LayoutUtils.maxOf(new DpValue(available), new DpValue(10.0F))).value;
                    // Each startReplaceGroup here is closed by an endGroup below: the outer group
                    // spans all rows and the inner one each row's bars.
                    composer.startReplaceGroup(870162236);
                    final Iterator rows = entries.iterator();
                    int index = 0;
                    while (rows.hasNext()) {
                        final Object next = rows.next();
                        final int nextIndex = index + 1;
                        // index only goes negative after int overflow, which is reported through
                        // ListFactory before any row is drawn with it.
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        final TimeRangeItem item = (TimeRangeItem) next;
                        final String label = item.label;
                        // Rows are 26 apart, and each label sits 3 lower in a 62-wide column.
                        final float rowTop = index * 26.0F;
                        final long labelColor = palette.textPrimary;
                        final long labelSize = TextUnits.sp(11);
                        final FontWeight labelWeight = FontWeight.SEMI_BOLD;
                        TextComposables.text(label, SizeModifiers.width(LayoutUtils.offset(modifier, 0.0F, rowTop + 3.0F), 62.0F),
                                labelColor, labelSize, null, labelWeight, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 1597440, 0, 262056);
                        composer.startReplaceGroup(870173448);
                        final double end = item.end;
                        final double start = item.start;
                        // A range that ends before it starts wraps past midnight and is drawn as two bars
                        final Iterator segments = (end > start ? ListFactory.singletonList(new DoubleRange(start, end))
                                : ListFactory.listOf(new ClosedFloatingRange[]{new DoubleRange(start, 24.0), new DoubleRange(0.0, end)})).iterator();
                        while (segments.hasNext()) {
                            final ClosedRange segment = (ClosedFloatingRange) segments.next();
                            // Hours map linearly onto the chart after the label column: with
                            // chartWidth 240, a segment from 22 to 24 starts at 22/24*240+68 =
                            // 288.
                            final float segmentStart = (float) (((Number) segment.getStart()).doubleValue() / 24.0) * chartWidth + 68.0F;
                            final UiModifier positioned = LayoutUtils.offset(modifier, segmentStart, rowTop);
                            final double segmentEnd = ((Number) segment.getEndInclusive()).doubleValue();
                            // Width is end position minus start position (for the segment above,
                            // 24/24*240+68-288 = 20), raised to at least 2. Each bar is 18 high,
                            // with corners rounded by 4 and the item color at 0.85 alpha.
                            BoxComposables.box(InitRegistry.background(DrawModifiers.clip(SizeModifiers.size(positioned,
                                    ((DpValue) LayoutUtils.maxOf(new DpValue((float) (segmentEnd / 24.0) * chartWidth + 68.0F - segmentStart),
                                    new DpValue(2.0F))).value, 18.0F), ShapeFactory.roundedCorner(4.0F)), ColorUtils.withAlpha(0.85F, item.color), InitRegistry.RECTANGLE), composer, 0);
                        }
                        composer.endGroup(false);
                        index = nextIndex;
                    }
                    composer.endGroup(false);
                    // Axis labels sit at 0, 8, 16 and 24 hours, 2 below the last row, each shifted
                    // left by 12 except the 24 label, which is shifted by 28. With chartWidth 240,
                    // hour 8 lands at 80+68-12 = 136.
                    final Iterator hours = ListFactory.listOf(new Integer[]{0, 8, 16, 24}).iterator();
                    while (hours.hasNext()) {
                        final Object[] args = new Object[1];
                        final int hour = ((Number) hours.next()).intValue();
                        args[0] = hour;
                        // %02d pads the hour, so 8 prints as 08:00.
                        final String hourLabel = String.format("%02d:00", Arrays.copyOf(args, 1));
                        final long hourColor = palette.textMuted;
                        final long hourSize = TextUnits.sp(9);
                        TextComposables.text(hourLabel, LayoutUtils.offset(modifier,
                                (float) (hour / 24.0) * chartWidth + 68.0F + (hour == 24 ? -28.0F : -12.0F),
                                entries.size() * 26.0F + 2.0F), hourColor, hourSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 24576, 0, 262120);
                    }
                    return unit;
                }
                // Taken when shouldExecute returns false; the group's earlier output is kept.
                composer.skipToGroupEnd();
                return unit;
            }
            case 1: {
                final Invokable content = (Invokable) second;
                final ContentStyle style = (ContentStyle) first;
                final ContentScope scope = (ContentScope) p0;
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                // Here the mask is 0x11: the second argument is false only when bit 4 is set and
                // bit 0 clear, as in 16 or 18.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Object remembered = composer.rememberedValue();
                    // The ItemListScope is created once for this slot and reused. Clearing items
                    // before content runs means each pass renders only what content adds this
                    // time, not leftovers from the last pass.
                    if (remembered == empty) {
                        remembered = new ItemListScope();
                        composer.updateRememberedValue(remembered);
                    }
                    final ItemListScope itemScope = (ItemListScope) remembered;
                    itemScope.items.clear();
                    content.invoke(itemScope);
                    itemScope.render(style, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final Localizer localizer = (Localizer) second;
                final Palette palette = (Palette) first;
                final VisibilityScope scope = (VisibilityScope) p0;
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                    // The loading text is looked up by key with no arguments, then drawn at full
                    // width with padding values 18 and 40.
                    final String text = localizer.getString("app.loading", EmptyMap.INSTANCE);
                    final long textColor = palette.textSecondary;
                    final long textSize = TextUnits.sp(14);
                    TextComposables.text(text, PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 18.0F, 40.0F), textColor, textSize, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 24624, 0, 262120);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                final PlaybackState playback = (PlaybackState) second;
                final Palette palette = (Palette) first;
                final TransitionScope scope = (TransitionScope) p0;
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                    // The slider position is clamped to 0..duration, so a position past the end
                    // shows as full.
                    final float position = (float) LayoutUtils.coerceIn(playback.position(), 0.0, playback.duration);
                    final boolean playbackChanged = composer.changed(playback);
                    Object remembered = composer.rememberedValue();
                    // The change callback is rebuilt when playback changed, so it is bound to the
                    // current playback object.
                    if (playbackChanged || remembered == empty) {
                        remembered = new PlaybackStateCallback(playback, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    final Invokable onValueChange = (Invokable) remembered;
                    // The range's upper bound is at least 1, so a duration of 0 still gives the
                    // range 0 to 1, with position 0.
                    final float maxValue = (float) Math.max(playback.duration, 1.0);
                    final FloatInterval valueRange = new FloatInterval(0.0F, maxValue);
                    final SliderStyles sliderStyles = SliderStyles.INSTANCE;
                    final long accent = palette.accent;
                    SliderComposables.slider(position, onValueChange, null, false, valueRange, 0, SliderStyles.colors(accent, accent, palette.trackInactive, composer), null, composer, 0, 364);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                final ComposableBlock target = (ComposableBlock) second;
                final Invokable transform = (Invokable) first;
                final UiModifier base = (UiModifier) p0;
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Returns a modifier instead of Unit. rememberedValue is read four times in a
                // fixed sequence inside this group, each read followed by a fill when the slot is
                // empty.
                composer.startReplaceGroup(759876635);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // The derived state wraps target once, and later passes reuse the same state
                    // object.
                    remembered = StateFactory.derivedState(target);
                    composer.updateRememberedValue(remembered);
                }
                final ObservableValue targetState = (ObservableValue) remembered;
                Object rememberedAnimation = composer.rememberedValue();
                if (rememberedAnimation == empty) {
                    // The animation starts from the target's current PackedOffset and uses the
                    // shared converter and visibility threshold.
                    final PackedOffset initial = (PackedOffset) targetState.getValue();
                    final long packed = initial.packedValue;
                    final ValueConverter converter = AnimationDefaults.CONVERTER;
                    final long threshold = AnimationDefaults.VISIBILITY_THRESHOLD;
                    final PackedOffset visibilityThreshold = new PackedOffset(threshold);
                    rememberedAnimation = new AnimatedValue(initial, converter, visibilityThreshold, 8);
                    composer.updateRememberedValue(rememberedAnimation);
                }
                final AnimatedValue animation = (AnimatedValue) rememberedAnimation;
                final boolean animationChanged = composer.changedInstance(animation);
                Object rememberedEffect = composer.rememberedValue();
                // The effect pairs the target state with the animation and is rebuilt only when
                // the animation instance changes; it is launched with Unit as its key.
                if (animationChanged || rememberedEffect == empty) {
                    rememberedEffect = new SuspendBlock(targetState, animation, null, (byte) 17);
                    composer.updateRememberedValue(rememberedEffect);
                }
                Effects.launchedEffect((ComposableFunction) rememberedEffect, composer, unit);
                final AnimationStateHolder animationState = animation.state;
                final boolean stateChanged = composer.changed(animationState);
                Object rememberedReader = composer.rememberedValue();
                if (stateChanged || rememberedReader == empty) {
                    rememberedReader = new StateReader(animationState, (byte) 2);
                    composer.updateRememberedValue(rememberedReader);
                }
                // transform receives a reader over the animation state rather than a value, and
                // whatever modifier it returns is the result.
                final UiModifier result = (UiModifier) transform.invoke((ComposableBlock) rememberedReader);
                composer.endGroup(false);
                return result;
            }
            case 5: {
                final SectionModel model = (SectionModel) second;
                // first holds the app state and second the section model, because the (obj, obj2,
                // b) constructor stores them in reverse.
                final MutableState state = (MutableState) first;
                final ContentScope scope = (ContentScope) p0;
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                    // Section data and options come from two separate getValue calls on the same
                    // state.
                    ScreenSections.renderSection(model, ((AppState) state.getValue()).sectionData, ((AppState) state.getValue()).sectionOptions, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                final Localizer localizer = (Localizer) second;
                final MutableState state = (MutableState) first;
                final ContentScope scope = (ContentScope) p0;
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                    // Text data and options are likewise read through two getValue calls.
                    ScreenSections.renderText(localizer, ((AppState) state.getValue()).textData, ((AppState) state.getValue()).textOptions, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                final Palette palette = (Palette) first;
                final MutableState mutableState = (MutableState) second;
                final TransitionScope scope = (TransitionScope) p0;
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changed & 0x1,
                        ((changed & 0x11) != 0x10) ? true : zero != 0)) {
                    // A null text is shown as an empty string.
                    String nullable = (String) mutableState.getValue();
                    if (nullable == null) {
                        nullable = "";
                    }
                    final String text = nullable;
                    final long s = palette.textPrimary;
                    final long d = TextUnits.sp(13);
                    final FontWeight weight = FontWeight.MEDIUM;
                    // Chain order: clip to the default shape, fill with surface, add a 1-wide
                    // outline border in the same shape, then pad 16 and 10 inside the border.
                    final UiModifier background = InitRegistry.background(DrawModifiers.clip(modifier, ShapeFactory.defaultShape()),
                            palette.surface,
                            InitRegistry.RECTANGLE);
                    final float borderWidth = 1.0f;
                    final UiModifier bordered = InitRegistry.border(background,
                            borderWidth,
                            palette.outline,
                            ShapeFactory.defaultShape());
                    final float horizontalPadding = 16.0f;
                    TextComposables.text(text,
                            PaddingModifiers.padding(bordered, horizontalPadding, 10.0f),
                            s,
                            d,
                            null,
                            weight,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            1597440,
                            0,
                            262056);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 8: {
                final Spannable spannable = (Spannable) second;
                final TextLayoutContext context = (TextLayoutContext) first;
                final SpanStyle style = (SpanStyle) p0;
                // Called with a style and a start and end index instead of a Composer; the span
                // covers spanStart to spanEnd.
                final int spanStart = (Integer) p1;
                final int spanEnd = (Integer) p2;
                final FontFamily family = style.fontFamily;
                final FontWeight styleWeight = style.fontWeight;
                // Missing style parts get defaults before resolving: NORMAL weight, style value 0
                // and synthesis 65535.
                final FontWeight weight = styleWeight == null ? FontWeight.NORMAL : styleWeight;
                final FontStyle fontStyle = style.fontStyle;
                final int fontStyleValue = fontStyle != null ? fontStyle.value : zero;
                final FontSynthesis synthesis = style.fontSynthesis;
                final int synthesisValue = synthesis != null ? synthesis.value : 65535;
                final TypefaceResolver resolver = (TypefaceResolver) context.resolver;
                final TypefaceResult result = ((FontFamilyResolver) resolver.fontFamilyResolver).resolve(family, weight, fontStyleValue, synthesisValue);
                Typeface typeface;
                // A result that is not immutable is wrapped in a new holder chained to the
                // previous one and stored as resolver.resolvedState, and the typeface is taken
                // from that holder. An immutable result yields its value directly.
                if (!(result instanceof ImmutableTypefaceResult)) {
                    final TypefaceResultHolder previous = resolver.resolvedState;
                    final Object resolved = (resolver.resolvedState = new TypefaceResultHolder(result, previous)).resolved;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    final Object resolved = result.value;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                }
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // range is not added to the span.
                spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), spanStart, spanEnd, 33);
                return unit;
            }
            default: {
                final StringResources callback = (StringResources) second;
                final PointerHandler2 key = (PointerHandler2) first;
                final UiModifier base = (UiModifier) p0;
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Builds a pointerInput modifier keyed on first, the PointerHandler2. A remembered
                // coroutine scope, a pending state starting at null and the latest callback from
                // second are handed to a PointerGestureHandler.
                composer.startReplaceGroup(-102778667);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = Effects.rememberCoroutineScope(composer);
                    composer.updateRememberedValue(remembered);
                }
                final CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) remembered;
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == empty) {
                    rememberedState = ComposeHelpers.mutableStateOf(null);
                    composer.updateRememberedValue(rememberedState);
                }
                final MutableState pending = (MutableState) rememberedState;
                final MutableState latestCallback = ComposeHelpers.rememberUpdatedState(callback, composer);
                final boolean keyChanged = composer.changed(key);
                Object rememberedDisposable = composer.rememberedValue();
                // The disposable callback gets the pending state and key, and is rebuilt whenever
                // key changes.
                if (keyChanged || rememberedDisposable == empty) {
                    rememberedDisposable = new DisposableEffectCallback((byte) 10, pending, key, false);
                    composer.updateRememberedValue(rememberedDisposable);
                }
                Effects.disposableEffect(key, (Invokable) rememberedDisposable, composer);
                // The checks are joined with | rather than ||, so all three changed calls run on
                // every pass; the handler is rebuilt if any one reports a change.
                final boolean handlerChanged = composer.changedInstance(coroutineScope) | composer.changed(key) | composer.changed(latestCallback);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == empty) {
                    rememberedHandler = new PointerGestureHandler(coroutineScope, pending, key, latestCallback);
                    composer.updateRememberedValue(rememberedHandler);
                }
                final UiModifier result = PointerInputModifiers.pointerInput(modifier, key, (PointerInputEventHandler) rememberedHandler);
                composer.endGroup(false);
                return result;
            }
        }
    }

    /**
     * Stores obj in second and obj2 in first, the reverse of the parameter order; b selects the
     * case in invoke.
     */
    public ComposableLambdaImpl(
            final Object obj,
            final Object obj2,
            final byte b) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
    }
}
