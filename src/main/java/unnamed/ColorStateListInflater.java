/*
 * Parses a color state list XML resource, whose root is a selector holding item elements, into a
 * ColorStateList. createFromXml moves to the first start tag and hands off to createFromXmlInner.
 * That method reads each item's color, an optional alpha multiplier and an optional L* lightness,
 * and turns the item's remaining attributes into a state spec. It appends the color and the spec
 * to two parallel arrays that grow as needed. When an item's color attribute points to a resource
 * that is not a plain color, that resource is parsed recursively through createFromXml and its
 * default color is used.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.beinoptions.academy.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {

    /**
     * Holds one TypedValue per thread, created lazily on first use, so concurrent inflations never
     * share a mutable buffer and each item needs no new allocation.
     */
    public static final ThreadLocal TYPED_VALUE = new ThreadLocal<>();

    /**
     * Skips events until the first START_TAG (2) or END_DOCUMENT (1). Reaching the end first means
     * the document has no element, so it throws. The attribute set reads from the parser's current
     * element, so in the inner loop it gives each item's attributes in turn.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlPullParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        do {
            next = xmlPullParser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, xmlPullParser, asAttributeSet, theme);
    }

    /**
     * The parser must be positioned on the root start tag, and that tag must be selector.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // innerDepth is the depth of the selector's direct children. Item tags count only at that
        // depth or shallower, and an END_TAG shallower than it (the selector closing) ends the
        // loop, as does END_DOCUMENT.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // The arrays start with 20 slots; index i of stateSpecs pairs with colors[i].
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] itemAttrs = ColorAttrs.COLOR_STATE_LIST_ITEM;
                // With a theme, theme attribute references inside the item resolve as well.
                TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, itemAttrs) : theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                // -1 means the color attribute is not a resource reference, because it is a
                // literal value or absent.
                int resourceId = obtainAttributes.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal threadLocal = TYPED_VALUE;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    // Passing true follows reference chains to the final value before its type is
                    // checked.
                    resources.getValue(resourceId, typedValue, true);
                    int type = typedValue.type;
                    // Anything but a plain color int is read as a nested color state list
                    if (type < 28 || type > 31) {
                        // If the referenced resource cannot be parsed as a color state list, the
                        // attribute is read as an ordinary color instead, with -65281 returned
                        // when it has no value.
                        try {
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                } else {
                    color = obtainAttributes.getColor(0, -65281);
                }
                // Index 1 takes precedence over index 3, and 1.0 leaves alpha unchanged.
                float alphaMod = 1.0f;
                if (obtainAttributes.hasValue(1)) {
                    alphaMod = obtainAttributes.getFloat(1, 1.0f);
                } else if (obtainAttributes.hasValue(3)) {
                    alphaMod = obtainAttributes.getFloat(3, 1.0f);
                }
                float lStar;
                // Index 2 is read only on API 31 and above; otherwise index 4 is used. -1 marks L*
                // as unset.
                if (Build.VERSION.SDK_INT < 31 || !obtainAttributes.hasValue(2)) {
                    lStar = obtainAttributes.getFloat(4, -1.0f);
                } else {
                    lStar = obtainAttributes.getFloat(2, -1.0f);
                }
                // Recycled before the attribute scan, which reads attributeSet directly.
                obtainAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int stateCount = 0;
                // Every attribute except the color, the two alpha attributes and lStar becomes a
                // state entry. Values that are not true are negated: state_pressed="true" adds +id
                // and state_enabled="false" adds -id.
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    if (!(attributeNameResource == android.R.attr.color || attributeNameResource == android.R.attr.alpha || attributeNameResource == R.attr.alpha || attributeNameResource == R.attr.lStar)) {
                        int nextStateCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // Trims the array to stateCount entries. An item with no states gets an empty
                // spec, which matches any state.
                int[] stateSpec = StateSet.trimStateSet(states, stateCount);
                // L* is applied only inside [0, 100], so the -1 default disables it.
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Scales the original alpha, rounds half up and clamps it to 0–255. For
                    // example, 255 × 0.5 = 127.5, plus 0.5 gives 128. It is computed before L* may
                    // replace the color so that the last step can put it back.
                    int round = (int) ((((float) Color.alpha(color)) * alphaMod) + 0.5f);
                    int alpha = 0;
                    if (round >= 0) {
                        alpha = 255;
                        if (round <= 255) {
                            alpha = round;
                        }
                    }
                    lstarSearch:
                    if (hasLStar) {
                        CamColor cam = CamColor.fromColor(color);
                        float hue = cam.hue;
                        float chroma = cam.chroma;
                        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
                        // Near-gray colors (chroma below 1), and L* values that round to 0 or 100,
                        // skip the search and take the gray of that lightness.
                        if (((double) chroma) < 1.0d || Math.round(lStar) <= 0.0d || Math.round(lStar) >= 100.0d) {
                            color = ColorMath.colorFromLstar(lStar);
                        } else {
                            // Search lightness and chroma for a color with the requested L* and the original hue
                            float clampedHue = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
                            float lowChroma = 0.0f;
                            float midChroma = chroma;
                            boolean firstPass = true;
                            CamColor best = null;
                            // Bisects chroma between lowChroma, the last level that worked, and
                            // chroma, the current ceiling, until the bracket is narrower than 0.4.
                            // The first pass tries the original chroma unchanged.
                            while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                float bestLstarDiff = 1000.0f;
                                float high = 100.0f;
                                float low = 0.0f;
                                float bestDistance = 1000.0f;
                                CamColor match = null;
                                // Bisects J over 0–100 until the interval is within 0.01, moving
                                // up when the candidate's L* is below the target and down
                                // otherwise.
                                while (Math.abs(low - high) > 0.01f) {
                                    float mid = ((high - low) / 2.0f) + low;
                                    int candidate = CamColor.fromJch(mid, midChroma, clampedHue).viewed(ViewingConditions.DEFAULT);
                                    float red = ColorMath.linearize(Color.red(candidate));
                                    float green = ColorMath.linearize(Color.green(candidate));
                                    float blue = ColorMath.linearize(Color.blue(candidate));
                                    // Row 1 of the RGB-to-XYZ matrix gives luminance Y from the
                                    // linearized channels. Y is scaled to 0–1 and then converted
                                    // to CIE L*, using the linear segment below 0.008856.
                                    float[] row = ColorMath.RGB_TO_XYZ[1];
                                    float redPart = red * row[0];
                                    float redGreenPart = green * row[1] + redPart;
                                    float y = (blue * row[2] + redGreenPart) / 100.0f;
                                    float candidateLstar;
                                    if (y <= 0.008856452f) {
                                        candidateLstar = y * 903.2963f;
                                    } else {
                                        candidateLstar = ((float) Math.cbrt(y) * 116.0f) - 16.0f;
                                    }
                                    float abs = Math.abs(lStar - candidateLstar);
                                    // A candidate within 0.2 of the target L* is kept only if it
                                    // is rebuilt at its own J and chroma with the requested hue
                                    // and the color distance between the two is at most 1.
                                    if (abs < 0.2f) {
                                        CamColor candidateCam = CamColor.fromColor(candidate);
                                        CamColor reference = CamColor.fromJch(candidateCam.j, candidateCam.chroma, clampedHue);
                                        float deltaJ = candidateCam.jStar - reference.jStar;
                                        float deltaA = candidateCam.aStar - reference.aStar;
                                        float deltaB = candidateCam.bStar - reference.bStar;
                                        // distance = 1.41 · d^0.63, where d is the Euclidean
                                        // length of the jStar, aStar and bStar deltas.
                                        float distance = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63d) * 1.41d);
                                        if (distance <= 1.0f) {
                                            bestDistance = distance;
                                            match = candidateCam;
                                            bestLstarDiff = abs;
                                        }
                                    }
                                    // Only an exact hit on both L* and distance ends the J search
                                    // early; otherwise the last accepted match is kept.
                                    if (bestLstarDiff == 0.0f && bestDistance == 0.0f) {
                                        break;
                                    } else if (candidateLstar < lStar) {
                                        low = mid;
                                    } else {
                                        high = mid;
                                    }
                                }
                                // A match at the original chroma is used at once. Without one,
                                // bisection starts at the midpoint between 0 and chroma.
                                if (firstPass) {
                                    if (match != null) {
                                        color = match.viewed(viewingConditions);
                                        break lstarSearch;
                                    }
                                    midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                    firstPass = false;
                                } else {
                                    // A miss lowers the chroma ceiling, and a match becomes the
                                    // best so far and raises the floor. For example, with chroma
                                    // 40: a miss at 20 tries 10 next, while a match at 20 tries
                                    // 30.
                                    if (match == null) {
                                        chroma = midChroma;
                                    } else {
                                        best = match;
                                        lowChroma = midChroma;
                                    }
                                    midChroma = (chroma - lowChroma) / 2.0f + lowChroma;
                                }
                            }
                            // If no chroma level produced a match, it falls back to the gray of
                            // that L*.
                            if (best == null) {
                                color = ColorMath.colorFromLstar(lStar);
                            } else {
                                color = best.viewed(viewingConditions);
                            }
                        }
                    }
                    // Keeps the RGB bits and installs the computed alpha.
                    color = (color & 16777215) | (alpha << 24);
                }
                int newCount = count + 1;
                // Capacity doubles, or becomes 8 when count is 4 or less. For example, the 21st
                // item grows 20 slots to 40.
                if (newCount > colors.length) {
                    int[] grownColors = new int[(count <= 4 ? 8 : count * 2)];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    // Reflection builds an int[][] of the new size from the array's component
                    // type.
                    Class<?> componentType = stateSpecs.getClass().getComponentType();
                    int[][] grownSpecs = (int[][]) Array.newInstance(componentType, (count <= 4 ? 8 : count * 2));
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = stateSpec;
                count = newCount;
            }
        }
        // Trims both arrays to count, so a selector with no items gives an empty ColorStateList.
        int[] outColors = new int[count];
        int[][] outStateSpecs = new int[count][];
        System.arraycopy(colors, 0, outColors, 0, count);
        System.arraycopy(stateSpecs, 0, outStateSpecs, 0, count);
        return new ColorStateList(outStateSpecs, outColors);
    }
}
