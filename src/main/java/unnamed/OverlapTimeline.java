/*
 * Draws a 24-hour timeline in Compose. On the left is a column of session labels, and to the right
 * sit rounded bars for each session's hour ranges, plus a highlighted "OVERLAP" band and hour tick
 * labels. Horizontal positions map an hour h to h / 24 times the track width, plus a 68dp offset.
 * Selection and active keys choose the fill and border colours. Taps reach onClick only when
 * highlightOverlap is false, through callbacks remembered in the composer. Each conditional
 * composer group opened with X is closed by a matching q(false).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class OverlapTimeline implements CommitCallback {
    public final Palette colors;

    /**
     * When true, selection and active styling are shown and every click handler is left off.
     */
    public final boolean highlightOverlap;

    public final Invokable onClick;

    /**
     * Id of the selected item, where "overlap" means the band. Drawn with strong fill and a white
     * border.
     */
    public final String selectedKey;

    /**
     * Id of the active item. Drawn in palette.C unless it is also the selected item.
     */
    public final String activeKey;

    public OverlapTimeline(
            Palette colors, boolean highlightOverlap, Invokable onClick,
            String selectedKey, String activeKey) {
        this.colors = colors;
        this.highlightOverlap = highlightOverlap;
        this.onClick = onClick;
        this.selectedKey = selectedKey;
        this.activeKey = activeKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.graphics.Shape curveStop = InitRegistry.d;
        ConstraintsScope boxScope = (ConstraintsScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        // Compose change flags. When the caller leaves bits 1 and 2 clear, the scope is checked
        // and marked changed (4) or unchanged (2).
        if ((intValue & 6) == 0) {
            intValue |= composer.g(boxScope) ? 4 : 2;
        }
        // Skips drawing and calls R when nothing changed and the composer allows skipping.
        if (composer.O(intValue & 1, (intValue & 19) != 18)) {
            // A 68dp label column on the left, then 24 hours across the remaining width.
            float width = boxScope.maxWidth() - 68.0F - 6.0F;
            // The track width is clamped to at least 10dp. Example: a maxWidth of 302 gives f =
            // 228.
            float f = ((DpValue) LayoutUtils.maxOf(new DpValue(width), new DpValue(10.0F))).value;
            // The overlap band runs from hour 12 (0.5 f) to hour 16 (0.6667 f). With f = 228 it
            // starts at x = 182 and is 38dp wide.
            float f2 = (f * 0.5f) + 68.0F;
            float f5 = (f * 0.6666667f) + 68.0F - f2;
            boolean z = this.highlightOverlap;
            String str = this.selectedKey;
            boolean z2 = z && "overlap".equals(str);
            Shape v = RoundShapes.rounded(4.0f);
            ModifierCompanion modifier = ModifierCompanion.x;
            Modifier d = ClipKt.clip(Sizing.size(LayoutUtils.offset(modifier, f2, 23.0f), f5, 70.0f), v);
            long overlapColor = OverlapTimelineData.overlapColor;
            // The band fill is stronger (alpha 0.28) when the band is selected under highlighting,
            // and 0.1 otherwise.
            Modifier h = Decorations.background(d, ColorMath.blend(z2 ? 0.28f : 0.1f, overlapColor), curveStop);
            Palette palette = this.colors;
            String str2 = this.activeKey;
            long j;
            // Border: full colour when the band is selected, palette.C when it is only active, and
            // a 0.55 blend otherwise.
            if (z2) {
                j = overlapColor;
            } else if (z && Intrinsics.areEqual(str2, "overlap") && !"overlap".equals(str)) {
                j = palette.C;
            } else {
                j = ColorMath.blend(0.55f, overlapColor);
            }
            Modifier j2 = Decorations.border(h, 1.0f, j, v);
            Invokable invokable = this.onClick;
            Object empty = Composer.Companion.getEmpty();
            Modifier clickModifier;
            if (z) {
                composer.X(1537438263);
                composer.q(false);
                clickModifier = modifier;
            } else {
                composer.X(1537439033);
                boolean changed = composer.g(invokable);
                Object remembered = composer.L();
                // The callback is rebuilt only when invokable changes or nothing has been
                // remembered yet, so recomposition keeps the same lambda.
                if (changed || remembered == empty) {
                    remembered = new OverlapTapCallback(invokable, (byte) 7);
                    composer.i0(remembered);
                }
                clickModifier = ClickModifiers.clickableWithKey(modifier, "Overlap", (n32) remembered);
                composer.q(false);
            }
            CommitLine.a(j2.then(clickModifier), composer, 0);
            long labelSize = TextUnitKt.getSp(9);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            MaterialText.text("OVERLAP", LayoutUtils.offset(modifier, f2 + 6.0f, 9.0f), overlapColor, labelSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262056);
            composer.X(1537450781);
            for (SessionBand entry : (List<SessionBand>) OverlapTimelineData.entries) {
                String str3 = entry.id;
                String str4 = entry.label;
                // z3 marks the selected row. z4 marks the active row that is not selected, and is
                // never true at the same time as z3.
                boolean z3 = z && str3.equals(str);
                String str5 = entry.id;
                boolean z4 = z && Intrinsics.areEqual(str2, str5) && !str5.equals(str);
                long fillColor = z4 ? palette.C : entry.color;
                // Fill alpha is 0.95 for selected, 0.35 for active and 0.55 otherwise. The border
                // is white, palette.C or transparent to match.
                float fillAlpha = z3 ? 0.95f : z4 ? 0.35f : 0.55f;
                long j5;
                if (z3) {
                    j5 = ColorValue.WHITE;
                } else if (z4) {
                    j5 = palette.C;
                } else {
                    j5 = ColorValue.TRANSPARENT;
                }
                // Each row is 26dp tall, so row 2 starts at y = 52 and its label sits at y = 54.
                float f7 = entry.row * 26.0f;
                long textColor = palette.s;
                long textSize = TextUnitKt.getSp(12);
                FontWeight entryWeight = FontWeight.Companion.getMedium();
                Modifier labelModifier = Sizing.size(LayoutUtils.offset(modifier, 0.0f, f7 + 2.0f), 62.0f, 26.0f);
                Modifier labelClick;
                if (z) {
                    composer.X(1336447211);
                    composer.q(false);
                    labelClick = modifier;
                } else {
                    composer.X(1336447986);
                    // Uses | rather than || so that both composer.g and composer.i always run and
                    // record their inputs.
                    boolean changed = composer.g(invokable) | composer.i(entry);
                    Object remembered = composer.L();
                    if (changed || remembered == empty) {
                        remembered = new SessionTapCallback(invokable, entry, (byte) 0);
                        composer.i0(remembered);
                    }
                    labelClick = ClickModifiers.clickableWithKey(modifier, str4, (n32) remembered);
                    composer.q(false);
                }
                MaterialText.text(str4, labelModifier.then(labelClick), textColor, textSize, null, entryWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                composer.X(1537477152);
                for (Pair range : (List<Pair>) entry.segments) {
                    double doubleValue = ((Number) range.getFirst()).doubleValue();
                    double doubleValue1 = ((Number) range.getSecond()).doubleValue();
                    // Example with f = 228: the range (6, 9) starts at 57 + 68 = 125 and ends at
                    // 153.5, so the bar is 28.5dp wide. Any bar is at least 2dp wide.
                    float f10 = (float) (doubleValue / 24.0) * f + 68.0F;
                    Shape b = RoundShapes.rounded(4.0f);
                    Modifier j6 = Decorations.border(Decorations.background(ClipKt.clip(Sizing.size(LayoutUtils.offset(modifier, f10, f7),
                            ((DpValue) LayoutUtils.maxOf(new DpValue((float) (doubleValue1 / 24.0) * f + 68.0F - f10), new DpValue(2.0F))).value,
                            18.0F), b), ColorMath.blend(fillAlpha, fillColor), curveStop), 1.4F, j5, b);
                    Modifier rangeClick;
                    if (z) {
                        composer.X(693615716);
                        composer.q(false);
                        rangeClick = modifier;
                    } else {
                        composer.X(693616491);
                        boolean changed = composer.g(invokable) | composer.i(entry);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new SessionTapCallback(invokable, entry, (byte) 1);
                            composer.i0(remembered);
                        }
                        rangeClick = ClickModifiers.clickableWithKey(modifier, str4, (n32) remembered);
                        composer.q(false);
                    }
                    CommitLine.a(j6.then(rangeClick), composer, 0);
                }
                composer.q(false);
            }
            composer.q(false);
            // Ticks every six hours. A label is shifted left by 11dp to centre it, or by 26dp at
            // hour 24 to keep it inside the track.
            Iterator iterator = ListFactory.R(new Integer[]{0, 6, 12, 18, 24}).iterator();
            while (iterator.hasNext()) {
                int hour = ((Number) iterator.next()).intValue();
                String hourLabel = hour + ":00";
                long hourColor = palette.u;
                long hourSize = TextUnitKt.getSp(9);
                MaterialText.text(hourLabel, LayoutUtils.offset(modifier, (float) (hour / 24.0) * f + 68.0F + (hour == 24 ? -26.0F : -11.0F), 106.0F), hourColor, hourSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
            }
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
