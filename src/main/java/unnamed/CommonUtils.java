/*
 * Gathers unrelated static helpers: a packed duration format with ISO-8601 parsing, accessors that
 * read metadata types either inline or through a type table, structural type equality, reflection
 * lookup by JVM descriptor, packed float-pair offset math, sticky-header placement and several UI
 * rendering functions built on a slot-based composer. Durations travel as a long whose lowest bit
 * says nanoseconds (0) or milliseconds (1); parseIsoDuration, intToDuration, longToDuration,
 * millisToDuration and addDurations all produce or combine that form. Every rendering function
 * follows one protocol: open a group, fold argument changes into dirty bits, then either emit
 * nodes or call skipRest, and finally attach a restarter to the scope returned by endRestart.
 * renderArticle drives renderBlock once per block, and renderBlock hands callout and chart blocks
 * on to renderCallout and ChartBlocks. appContext is the only mutable shared state.
 */
package unnamed;

import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static members, so nothing here needs an instance, and being abstract the class
 * cannot be instantiated itself.
 */
public abstract class CommonUtils implements ContentItem {
    /**
     * The one writable static here; it starts null, so every reader depends on something having
     * assigned it first.
     */
    public static Context appContext;
    public static final ConfigHolder defaultConfig = new ConfigHolder((byte) 13, false);
    /**
     * Indexed by a nibble value from 0 to 15, e.g. HEX_DIGITS_UPPER[10] is 'A' while
     * HEX_DIGITS_LOWER[10] is 'a'.
     */
    public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final ColorRole surfaceContainerRole = ColorRole.SurfaceContainer;
    public static final float DEFAULT_SCALE = 3.0f;
    public static final CornerSize cornerExtraSmallShape = CornerSize.CornerExtraSmall;
    public static final CodecHolder defaultCodec = new CodecHolder((byte) 2);
    public static final FeatureFlag classFinderTag = new FeatureFlag("StdlibClassFinder", (byte) 2);
    public static final FieldName signOutScope = new FieldName("auth_api_credentials_sign_out", 2L);
    /**
     * signOutScope is reused as the array's second entry, so the standalone field and apiScopes[1]
     * are the same object; the other entries are created inline and are reachable only through
     * this array.
     */
    public static final FieldName[] apiScopes = {new FieldName("auth_api_credentials_begin_sign_in", 9L), signOutScope, new FieldName("auth_api_credentials_authorize", 1L), new FieldName("auth_api_credentials_revoke_access", 1L), new FieldName("auth_api_credentials_save_password", 4L), new FieldName("auth_api_credentials_get_sign_in_intent", 6L), new FieldName("auth_api_credentials_save_account_linking_token", 3L), new FieldName("auth_api_credentials_get_phone_number_hint_intent", 3L)};

    // Packs a nanosecond count into the raw duration form (lowest bit 0).
    public static final long durationOfNanos(long nanos) {
        // Shifting left by one doubles the count and frees bit 0 for the unit tag, e.g. 250 ns
        // becomes 500. Counts beyond roughly ±4.6e18 would lose their sign, which is why
        // longToDuration and millisToDuration bound the value before calling this.
        return nanos << 1;
    }

    /**
     * Reads the alias's expanded type from one of two encodings: bit 0x10 of bitField means the
     * type is stored inline, and bit 0x20 means only expandedTypeId is stored and must be resolved
     * through typeTable. Inline is checked first, so it wins if both bits are set; with neither
     * bit, Failures.illegalState is called and null is the result only if that call returns.
     */
    public static final MetaType expandedType(MetaTypeAlias typeAlias, MetaTypeTable typeTable) {
        int flags = typeAlias.bitField;
        if ((flags & 0x10) == 16) {
            return typeAlias.expandedType;
        }
        if ((flags & 0x20) == 32) {
            return typeTable.get(typeAlias.expandedTypeId);
        }
        Failures.illegalState("No expandedType in ProtoBuf.TypeAlias");
        return null;
    }

    /**
     * Finds the declared method of a class-backed callable whose JVM signature equals str exactly,
     * e.g. "toString()Ljava/lang/String;". Any other kind of callable gives null at once, as does
     * a name with no matching signature. Only getDeclaredMethods is searched, so inherited methods
     * are never found.
     */
    public static final Method findJavaMethod(KotlinCallable kotlinCallable, String str) throws IOException {
        if (!(kotlinCallable instanceof ClassBasedKClass)) {
            return null;
        }
        // Everything before '(' is the plain method name, so "plus(II)I" yields "plus".
        String name = StringUtils.substringBefore(str, '(');
        // "<init>" is the JVM name for constructors; they are not among the declared methods, so
        // such a request fails loudly instead of quietly returning null.
        if (name.equals("<init>")) {
            throw new UnsupportedOperationException("Generic Java constructors are not supported: " + kotlinCallable + "/" + str);
        }
        // Name equality only pre-filters the candidates; overloads share a name, so each
        // candidate's full descriptor is built and compared.
        for (Method method : ((ClassBasedKClass) kotlinCallable).jClass().getDeclaredMethods()) {
            if (CoreUtils.areEqual(method.getName(), name)) {
                // Rebuilds the descriptor as name(params)return with appendJvmType for each part,
                // e.g. int plus(int, int) becomes "plus(II)I".
                StringBuilder sb = new StringBuilder();
                sb.append(method.getName());
                sb.append("(");
                Class<?>[] parameterTypes = method.getParameterTypes();
                for (Class<?> cls : parameterTypes) {
                    appendJvmType(sb, cls);
                }
                sb.append(")");
                Class<?> returnType = method.getReturnType();
                appendJvmType(sb, returnType);
                if (sb.toString().equals(str)) {
                    return method;
                }
            }
        }
        return null;
    }

    // Formats a UTC timestamp with an ICU skeleton, caching the formatter per skeleton and locale.
    public static final String formatWithSkeleton(long millis, String skeleton, Locale locale, LinkedHashMap cache) {
        // The "S:" prefix plus skeleton plus language tag identifies one formatter, e.g. skeleton
        // "yMMMd" with Locale.US gives the key "S:yMMMden-US". The caller owns the cache, and
        // nothing here ever removes an entry from it.
        String key = "S:" + skeleton + locale.toLanguageTag();
        Object formatter = cache.get(key);
        if (formatter == null) {
            DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton(skeleton, locale);
            formatter = instanceForSkeleton;
            // Standalone capitalization makes month and day names capitalized the way the locale
            // prescribes for text that stands on its own.
            instanceForSkeleton.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
            // Fixing the zone to GMT renders millis as UTC whatever the device zone is, so the
            // same value always gives the same calendar date.
            instanceForSkeleton.setTimeZone(TimeZone.GMT_ZONE);
            cache.put(key, formatter);
        }
        return ((DateFormat) formatter).format(new Date(millis));
    }

    /**
     * Bit 0 of mask marks contextElement as not supplied, and ContextElement.ALL replaces it in
     * that case; the other bits are ignored. The collection always uses BufferPolicy.ALL.
     */
    public static Collection collectOnDefaultContext$default(FlowSource flowSource, ContextElement contextElement, int mask) {
        ContextElement element;
        if ((mask & 1) != 0) {
            element = ContextElement.ALL;
        } else {
            element = contextElement;
        }
        return flowSource.collect(element, BufferPolicy.ALL);
    }

    // Parses a six digit "#RRGGBB" string into an opaque color, or returns the fallback.
    public static final long parseHexColor(String hex, long fallback) {
        // Null input goes straight to the fallback.
        if (hex != null) {
            String digits = StringUtils.trim(StringUtils.removePrefix("#", hex)).toString();
            // Only exactly six characters are accepted after trimming, so "#FFF" and an
            // eight-digit "#80FF0000" both return the fallback.
            if (digits != null && digits.length() == 6) {
                // Six hex digits give at most 0xFFFFFF; any non-hex character makes the parse
                // yield null, which leads to the fallback.
                Long rgb = NumberParsing.toLongOrNull(16, digits);
                if (rgb != null) {
                    // OR-ing in 0xff000000 forces full alpha, e.g. "#1E88E5" gives 0x1E88E5 |
                    // 0xff000000 = 0xFF1E88E5.
                    return ColorFactory.fromArgb(rgb | 0xff000000L);
                }
            }
        }
        return fallback;
    }

    /**
     * Returns the lower bound of a flexible type or the simple type itself. Any other result of
     * unwrap() goes to Failures.noWhenBranch, with null as the fallback result.
     */
    public static final SimpleType lowerBoundIfFlexible(KotlinTypeRef type) {
        UnwrappedType unwrapped = type.unwrap();
        if (unwrapped instanceof FlexibleType) {
            return ((FlexibleType) unwrapped).lowerBound;
        }
        if (unwrapped instanceof SimpleType) {
            return (SimpleType) unwrapped;
        }
        Failures.noWhenBranch();
        return null;
    }

    /**
     * The outer type is optional: bit 0x100 selects the inline value and bit 0x200 the id resolved
     * through typeTable. With neither bit, null means there is no outer type, not an error.
     */
    public static final MetaType outerType(MetaType type, MetaTypeTable typeTable) {
        int flags = type.bitField;
        if ((flags & 0x100) == 256) {
            return type.outerType;
        }
        if ((flags & 0x200) == 512) {
            return typeTable.get(type.outerTypeId);
        }
        return null;
    }

    // Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT3.5S" into the packed duration value.
    public static long parseIsoDuration(String value) {
        // Every rejection below calls Failures.illegalArgument and then returns 0L; the zero only
        // matters if that call returns. The empty string is the first case checked.
        if (value.length() != 0) {
            char first = value.charAt(0);
            int start;
            int negative;
            // A leading '+' or '-' is consumed into start, and negative is 1 only for '-'. The
            // sign is applied to the whole result at the end, so "-PT1S" parses as PT1S and is
            // then negated.
            if (first != '+') {
                if (first != '-') {
                    start = 0;
                } else {
                    start = 1;
                }
                negative = start;
            } else {
                negative = 0;
                start = 1;
            }
            // A lone sign such as "-" has nothing after it and is rejected as having no
            // components.
            if (value.length() > start) {
                // The first character after the sign must be 'P', so "T1H" and "1D" are rejected.
                if (value.charAt(start) == 'P') {
                    int pos = start + 1;
                    // A bare "P" is rejected, so at least one more character must follow it.
                    if (pos != value.length()) {
                        // State carried across components: inTimePart flips once at 'T';
                        // previousUnit enforces strictly shrinking units; wholeMillis sums the
                        // whole amounts; fractionNanos holds the fraction of a second, which only
                        // the final seconds component can carry.
                        int inTimePart = 0;
                        TimeScale previousUnit = null;
                        long wholeMillis = 0L;
                        long fractionNanos = 0L;
                        while (pos < value.length()) {
                            char componentStart = value.charAt(pos);
                            // 'T' may appear once and must be followed by more text, so "PT" and
                            // "PT1HT2M" are both rejected.
                            if (componentStart == 'T') {
                                if (inTimePart == 0) {
                                    pos++;
                                    if (pos != value.length()) {
                                        inTimePart = 1;
                                        continue;
                                    }
                                }
                                Failures.illegalArgument("");
                                return 0L;
                            }
                            // Each component may carry its own sign, e.g. "PT-5M" or "PT+5M". That
                            // sign multiplies the component's amount and is independent of the
                            // leading sign of the whole string.
                            DigitLimit limit = DigitLimit.LONG;
                            char signChar = value.charAt(pos);
                            int digitPos;
                            int sign;
                            if (signChar != '+') {
                                if (signChar == '-') {
                                    digitPos = pos + 1;
                                    sign = -1;
                                } else {
                                    digitPos = pos;
                                    sign = 1;
                                }
                            } else {
                                digitPos = pos + 1;
                                sign = 1;
                            }
                            // Leading zeros are skipped before digits are counted against the
                            // overflow limit, so a long run of zeros before a 1 still parses as 1.
                            // The skipped zeros also advance digitPos, so "PT0S" passes the
                            // no-digits check below.
                            for (; digitPos < value.length() && value.charAt(digitPos) == '0'; digitPos++) {}
                            long amount = 0L;
                            while (true) {
                                digits: {
                                    if (digitPos < value.length()) {
                                        int digit = value.charAt(digitPos);
                                        if (48 <= digit && digit < 58) {
                                            digit -= 48;
                                            long maxQuotient = limit.maxQuotient;
                                            // The next digit is accepted only while amount × 10 +
                                            // digit stays within the limit. An amount equal to
                                            // maxQuotient is allowed only when the digit is at
                                            // most maxLastDigit.
                                            if (amount <= maxQuotient && (amount != maxQuotient || digit <= limit.maxLastDigit)) {
                                                // (amount << 3) + (amount << 1) is amount × 8 +
                                                // amount × 2, that is amount × 10; e.g. amount 12
                                                // with digit 5 becomes 125.
                                                amount = (amount << 3) + (amount << 1) + digit;
                                                digitPos++;
                                                continue;
                                            }
                                            // Too many digits: skip the rest and saturate
                                            for (; digitPos < value.length(); digitPos++) {
                                                char skipped = value.charAt(digitPos);
                                                if ('0' > skipped || skipped >= ':') {
                                                    break;
                                                }
                                            }
                                            // Saturation applies only when a unit character
                                            // follows and at least one digit was read. The amount
                                            // becomes 4611686018427387903, the largest millisecond
                                            // magnitude that longToDuration and addDurations keep,
                                            // so the total ends up saturated instead of wrapped.
                                            if (digitPos != value.length()
                                                    && digitPos != pos + (componentStart != '+' && componentStart != '-' ? 0 : 1)) {
                                                amount = 4611686018427387903L;
                                                break digits;
                                            }
                                            Failures.illegalArgument("");
                                            return 0L;
                                        }
                                    }
                                    // A non-digit ends the number. Reaching the end of the string,
                                    // or having read no digit at all after the optional sign, is
                                    // rejected, so "PT5" and "PTH" both fail.
                                    if (digitPos == value.length() || digitPos == pos + (componentStart != '+' && componentStart != '-' ? 0 : 1)) {
                                        Failures.illegalArgument("");
                                        return 0L;
                                    }
                                }
                                char unitChar = value.charAt(digitPos);
                                TimeScale unit = TimeScale.SECONDS;
                                // A '.' starts a fraction of a second. Up to 6 digits go into
                                // highDigits and up to 9 more into lowDigits, each right-padded
                                // with zeros, which gives a 15-digit count of 1e-15 seconds. Any
                                // further digits are skipped and ignored.
                                if (unitChar == '.') {
                                    int fractionStart = digitPos + 1;
                                    digitPos += 7;
                                    int highEnd = Math.min(digitPos, value.length());
                                    int cursor = fractionStart;
                                    int highDigits = 0;
                                    for (; cursor < highEnd; cursor++) {
                                        int fractionDigit = value.charAt(cursor);
                                        if (48 > fractionDigit || fractionDigit >= 58) {
                                            break;
                                        }
                                        fractionDigit -= 48;
                                        highDigits = fractionDigit + ((highDigits << 3) + (highDigits << 1));
                                    }
                                    // Padding scales a short fraction to six places, e.g. ".5" is
                                    // read as 5 and becomes 500000 after five multiplications by
                                    // ten.
                                    int highPadding = 6 - (cursor - fractionStart);
                                    for (int step = 0; step < highPadding; step++) {
                                        highDigits = (highDigits << 1) + (highDigits << 3);
                                    }
                                    int lowEnd = Math.min(cursor + 9, value.length());
                                    digitPos = cursor;
                                    int lowDigits = 0;
                                    for (; digitPos < lowEnd; digitPos++) {
                                        int fractionDigit = value.charAt(digitPos);
                                        if (48 > fractionDigit || fractionDigit >= 58) {
                                            break;
                                        }
                                        fractionDigit -= 48;
                                        lowDigits = fractionDigit + ((lowDigits << 3) + (lowDigits << 1));
                                    }
                                    // The low nine places are padded the same way; for ".5" no low
                                    // digit exists, so lowPadding is 9 and lowDigits stays 0.
                                    int lowPadding = 9 - (digitPos - cursor);
                                    for (int step = 0; step < lowPadding; step++) {
                                        lowDigits = (lowDigits << 1) + (lowDigits << 3);
                                    }
                                    for (; digitPos < value.length(); digitPos++) {
                                        char skipped = value.charAt(digitPos);
                                        if ('0' > skipped || skipped >= ':') {
                                            break;
                                        }
                                    }
                                    // A fraction needs at least one digit and must be followed by
                                    // 'S', so "PT1.S", "PT1.5" and "PT1.5M" are all rejected.
                                    if (digitPos == fractionStart || digitPos == value.length() || value.charAt(digitPos) != 'S') {
                                        Failures.illegalArgument("");
                                        return 0L;
                                    }
                                    long signValue = sign;
                                    // fraction = highDigits × 1e9 + lowDigits counts units of
                                    // 1e-15 s; for ".5" that is 500000 × 1e9 = 5e14, i.e. 0.5 s.
                                    double fraction = highDigits * 1000000000L + lowDigits;
                                    long scaled;
                                    double factor;
                                    // The unit is still SECONDS here, the only unit a fraction may
                                    // end with. Each branch multiplies by the unit's length in
                                    // seconds × 1e-6 (e.g. 6e-05 = 60 × 1e-6), so with the seconds
                                    // factor 1e-06 the count 5e14 becomes 5e8 ns.
                                    switch (unit.ordinal()) {
                                        case 0:
                                            factor = 1e-15;
                                            scaled = roundToLong(fraction * factor);
                                            break;
                                        case 1:
                                            factor = 1e-12;
                                            scaled = roundToLong(fraction * factor);
                                            break;
                                        case 2:
                                            factor = 1e-09;
                                            scaled = roundToLong(fraction * factor);
                                            break;
                                        case 3:
                                            factor = 1e-06;
                                            scaled = roundToLong(fraction * factor);
                                            break;
                                        case 4:
                                            factor = 6e-05;
                                            scaled = roundToLong(fraction * factor);
                                            break;
                                        case 5:
                                            factor = 0.0036;
                                            scaled = roundToLong(fraction * factor);
                                            break;
                                        case 6:
                                            factor = 0.0864;
                                            scaled = roundToLong(fraction * factor);
                                            break;
                                        default:
                                            ErrorMessages.fail(unit, "Unknown unit: ");
                                            scaled = 0L;
                                            break;
                                    }
                                    // fractionNanos is assigned, not added, which is enough
                                    // because a fraction can only sit on the final seconds
                                    // component; the component's own sign applies to it as well.
                                    fractionNanos = scaled * signValue;
                                }
                                // After a fraction, digitPos already points at the 'S' checked
                                // above; otherwise it points at the unit letter that follows the
                                // digits.
                                char unitSymbol = value.charAt(digitPos);
                                TimeScale days = TimeScale.DAYS;
                                // Only D, H, M and S are recognized, and 'M' always means minutes.
                                // "P1M" is therefore refused by the date-part check below, and
                                // "P1Y" is refused as an unknown unit.
                                if (unitSymbol != 'D') {
                                    if (unitSymbol != 'H') {
                                        if (unitSymbol != 'M') {
                                            if (unitSymbol != 'S') {
                                                unit = null;
                                            }
                                        } else {
                                            unit = TimeScale.MINUTES;
                                        }
                                    } else {
                                        unit = TimeScale.HOURS;
                                    }
                                } else {
                                    unit = days;
                                }
                                if (unit == null) {
                                    // Unknown unit letters throw directly instead of going through
                                    // Failures.
                                    String message = "Unknown duration unit short name: " + value.charAt(digitPos);
                                    throw new IllegalArgumentException(message);
                                }
                                // Units must strictly decrease from left to right in TimeScale
                                // order, so "PT1M2H" and a repeated "PT1H2H" are both rejected.
                                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                                    Failures.illegalArgument("Unexpected order of duration components");
                                    return 0L;
                                }
                                // Days are legal only before 'T', and every other unit only after
                                // it. Being the largest unit, days can only come first, so
                                // assigning wholeMillis here instead of adding to it loses
                                // nothing.
                                if (unit == days) {
                                    if (inTimePart != 0) {
                                        Failures.illegalArgument("");
                                        return 0L;
                                    }
                                    wholeMillis = RuntimeHelpers.toMillis(amount, unit) * sign;
                                } else {
                                    if (inTimePart == 0) {
                                        Failures.illegalArgument("");
                                        return 0L;
                                    }
                                    // addDurations saturates. Its opposite-infinity marker means
                                    // one component overflowed in the positive direction and
                                    // another in the negative, and that case is rejected.
                                    wholeMillis = addDurations(wholeMillis, RuntimeHelpers.toMillis(amount, unit) * sign);
                                    if (wholeMillis == 9223372036854759646L) {
                                        Failures.illegalArgument("");
                                        return 0L;
                                    }
                                }
                                // Parsing continues after the unit letter, e.g. in "PT1H30M" it
                                // moves from index 4 to read "30M".
                                pos = digitPos + 1;
                                previousUnit = unit;
                                break;
                            }
                        }
                        // The whole part and the fraction are packed separately, as milliseconds
                        // and as nanoseconds, and then summed. For "PT1H30M" this is 3 600 000 ms
                        // + 1 800 000 ms = 5 400 000 ms with no fraction. For "-P2DT3.5S" it is
                        // 172 803 000 ms plus 500 000 000 ns, and the sum is then negated.
                        long result = Durations.plus(longToDuration(wholeMillis, TimeScale.MILLISECONDS), longToDuration(fractionNanos, TimeScale.NANOSECONDS));
                        if (negative != 0) {
                            result = Durations.negate(result);
                        }
                        return result;
                    }
                    Failures.illegalArgument("");
                    return 0L;
                }
                Failures.illegalArgument("");
                return 0L;
            }
            Failures.illegalArgument("No components");
            return 0L;
        }
        Failures.illegalArgument("The string is empty");
        return 0L;
    }

    /**
     * Returns how far the position moved since the previous event as a packed float pair,
     * optionally projected onto one axis, or 0 when the event is consumed and ignoreConsumed is
     * false. Both the previous position and the current one go through the same projection, so the
     * difference is taken between matching components.
     */
    public static final long getOffsetChange(NodeOffsetInfo nodeOffsetInfo, Axis axis, OffsetSpec offsetSpec, boolean ignoreConsumed) {
        long previous = nodeOffsetInfo.previousPosition;
        project: {
            if (axis != null) {
                int kind = offsetSpec.kind;
                float component;
                if (kind == 1) {
                    // kind 1 takes the component in the high 32 bits of the packed pair and kind 2
                    // the one in the low 32 bits. Any other kind leaves the previous position
                    // whole, matching what getRawOffset returns for that kind.
                    component = Float.intBitsToFloat((int) (previous >> 32));
                } else {
                    if (kind != 2) {
                        break project;
                    }
                    component = Float.intBitsToFloat((int) (previous & 0xffffffffL));
                }
                long low;
                long high;
                // The chosen component is moved onto the requested axis: Horizontal puts it in the
                // high half with 0 in the low half, and any other axis does the reverse. E.g. the
                // pair (3, 5) with kind 2 and Horizontal becomes (5, 0).
                if (axis == Axis.Horizontal) {
                    long bits = Float.floatToRawIntBits(component);
                    low = Float.floatToRawIntBits(0.0F);
                    high = bits << 32;
                } else {
                    long bits = Float.floatToRawIntBits(0.0F);
                    low = Float.floatToRawIntBits(component);
                    high = bits << 32;
                }
                // low is masked because widening the int bits of a negative float to long
                // sign-extends them; e.g. -1.0f becomes 0xFFFFFFFFBF800000, which would overwrite
                // the high half.
                previous = high | low & 0xffffffffL;
            }
        }
        long change = OffsetMath.minus(getRawOffset(nodeOffsetInfo, axis, offsetSpec), previous);
        // The difference is computed first but is discarded for a consumed event unless
        // ignoreConsumed is set.
        if (!ignoreConsumed && nodeOffsetInfo.consumed) {
            return 0L;
        }
        return change;
    }

    // Returns the position, restricted to the chosen axis component when an axis is given.
    public static final long getRawOffset(NodeOffsetInfo nodeOffsetInfo, Axis axis, OffsetSpec offsetSpec) {
        // With no axis, the full packed position is returned unchanged.
        if (axis == null) {
            return nodeOffsetInfo.position;
        }
        int kind = offsetSpec.kind;
        float component;
        if (kind == 1) {
            component = Float.intBitsToFloat((int) (nodeOffsetInfo.position >> 32));
        } else {
            // An unknown kind also falls back to the full position, so no projection happens for
            // it.
            if (kind != 2) {
                return nodeOffsetInfo.position;
            }
            component = Float.intBitsToFloat((int) (nodeOffsetInfo.position & 0xffffffffL));
        }
        long low;
        long high;
        if (axis == Axis.Horizontal) {
            long bits = Float.floatToRawIntBits(component);
            low = Float.floatToRawIntBits(0.0F);
            high = bits << 32;
        } else {
            long bits = Float.floatToRawIntBits(0.0F);
            low = Float.floatToRawIntBits(component);
            high = bits << 32;
        }
        // Same packing as in getOffsetChange; the mask keeps a negative low float from spilling
        // into the high half.
        return high | 0xffffffffL & low;
    }

    /**
     * The receiver is optional: bit 0x20 means it is stored inline, bit 0x40 means an id into
     * typeTable, and with neither bit the function has no receiver and null is returned.
     */
    public static final MetaType functionReceiverType(MetaFunction function, MetaTypeTable typeTable) {
        int flags = function.bitField;
        if ((flags & 0x20) == 32) {
            return function.receiverType;
        }
        if ((flags & 0x40) == 64) {
            return typeTable.get(function.receiverTypeId);
        }
        return null;
    }

    /**
     * Applies the same two-encoding rule as functionReceiverType to property flags, with the same
     * bits 0x20 and 0x40; null means there is no receiver.
     */
    public static final MetaType propertyReceiverType(MetaProperty property, MetaTypeTable typeTable) {
        int flags = property.bitField;
        if ((flags & 0x20) == 32) {
            return property.receiverType;
        }
        if ((flags & 0x40) == 64) {
            return typeTable.get(property.receiverTypeId);
        }
        return null;
    }

    /**
     * The return type is mandatory: bit 8 selects the inline type and bit 0x10 the id lookup. A
     * missing type goes to Failures.illegalState, unlike the optional receiver accessors, which
     * just return null.
     */
    public static final MetaType functionReturnType(MetaFunction function, MetaTypeTable typeTable) {
        int flags = function.bitField;
        if ((flags & 8) == 8) {
            return function.returnType;
        }
        if ((flags & 0x10) == 16) {
            return typeTable.get(function.returnTypeId);
        }
        Failures.illegalState("No returnType in ProtoBuf.Function");
        return null;
    }

    /**
     * Property version of functionReturnType, with identical flag bits and the same failure path
     * when neither encoding is present.
     */
    public static final MetaType propertyReturnType(MetaProperty property, MetaTypeTable typeTable) {
        int flags = property.bitField;
        if ((flags & 8) == 8) {
            return property.returnType;
        }
        if ((flags & 0x10) == 16) {
            return typeTable.get(property.returnTypeId);
        }
        Failures.illegalState("No returnType in ProtoBuf.Property");
        return null;
    }

    /**
     * Rounds to the nearest int with ties toward positive infinity, as Math.round does, and
     * saturates instead of wrapping: 3e9 gives Integer.MAX_VALUE and -2.5 gives -2. NaN is
     * reported through Failures.illegalArgument.
     */
    public static int roundToInt(double value) {
        if (!Double.isNaN(value)) {
            // The bounds are checked before Math.round, so the cast from long to int never
            // truncates a large value.
            if (value > 2.147483647E09) {
                return Integer.MAX_VALUE;
            }
            if (value < -2.147483648E09) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(value);
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(float) already saturates at the int range, so only NaN needs a separate check;
     * e.g. 2.5f gives 3.
     */
    public static int roundFloatToInt(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(double) saturates at the long range. NaN is rejected here instead of silently
     * becoming 0, as Math.round alone would return; parseIsoDuration relies on this when it scales
     * fractions.
     */
    public static long roundToLong(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Builds "Name@hash" from the identity hash code in lowercase hex, padded to at least seven
     * digits; e.g. hash 0x1a2b gives "Foo@0001a2b". Anonymous classes use the full binary name
     * because their simple name is empty. identityHashCode ignores any overridden hashCode.
     */
    public static final String describeIdentity(Object obj) {
        return StringBuilderHelper.concat(obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName(), "@", String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1)));
    }

    public static final FlowWrapper asFlow(Callback0 block) {
        CallbackBlock callbackBlock = new CallbackBlock(block, null);
        return new FlowWrapper(callbackBlock, (byte) 2);
    }

    /**
     * Compares two simple types structurally. The argument counts, the nullability marks, the
     * definitely-not-null flags and the constructors must all match before any argument is looked
     * at. If identicalArguments already answers yes, the loop is skipped; otherwise the arguments
     * are compared pair by pair.
     */
    public static boolean isEqualSimpleTypes(TypeContext context, SimpleTypeModel first, SimpleTypeModel second) {
        if (context.argumentCount(first) == context.argumentCount(second) && context.isMarkedNullable(first) == context.isMarkedNullable(second) && context.isDefinitelyNotNull(first) == context.isDefinitelyNotNull(second) && context.sameConstructor(context.constructorOf(first), context.constructorOf(second))) {
            if (!context.identicalArguments(first, second)) {
                int count = context.argumentCount(first);
                for (int index = 0; index < count; index++) {
                    TypeArgumentModel firstArgument = context.argumentAt(first, index);
                    TypeArgumentModel secondArgument = context.argumentAt(second, index);
                    // A star projection only matches another star projection. Two stars match
                    // without further checks, because they carry no variance or type to compare.
                    if (context.isStarProjection(firstArgument) != context.isStarProjection(secondArgument)) {
                        return false;
                    }
                    if (!context.isStarProjection(firstArgument)) {
                        // Non-star arguments need equal variance and equal types. The types are
                        // compared recursively through isEqualTypes, so nested generics are walked
                        // down to their leaves.
                        if (context.varianceOf(firstArgument) != context.varianceOf(secondArgument)) {
                            return false;
                        }
                        TypeModel firstType = context.typeOf(firstArgument);
                        TypeModel secondType = context.typeOf(secondArgument);
                        if (!isEqualTypes(context, firstType, secondType)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * The same reference counts as equal at once. Two simple types are compared structurally, and
     * two flexible types must match on both their lower and upper bounds. A simple type never
     * equals a flexible one, and any other pairing is unequal.
     */
    public static boolean isEqualTypes(TypeContext context, TypeModel first, TypeModel second) {
        if (first != second) {
            SimpleTypeModel firstSimple = context.asSimpleType(first);
            SimpleTypeModel secondSimple = context.asSimpleType(second);
            if (firstSimple != null && secondSimple != null) {
                return isEqualSimpleTypes(context, firstSimple, secondSimple);
            }
            FlexibleTypeModel firstFlexible = context.asFlexibleType(first);
            FlexibleTypeModel secondFlexible = context.asFlexibleType(second);
            if (firstFlexible == null || secondFlexible == null || !isEqualSimpleTypes(context, context.lowerBound(firstFlexible), context.lowerBound(secondFlexible)) || !isEqualSimpleTypes(context, context.upperBound(firstFlexible), context.upperBound(secondFlexible))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Supertypes are stored either as resolved types or as ids. An empty resolved list means the
     * ids apply, and they are mapped through typeTable in order. If both are empty, a new empty
     * list is returned.
     */
    public static final List supertypes(MetaClass metaClass, MetaTypeTable typeTable) {
        List list = metaClass.supertypes;
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            Iterable ids = metaClass.supertypeIds;
            // sizeOrDefault supplies the ids' size when it is known, or 10 otherwise, as the
            // initial capacity.
            list = new ArrayList<>(CollectionSizes.sizeOrDefault(ids, 10));
            for (Integer id : (Iterable<Integer>) ids) {
                list.add(typeTable.get(id));
            }
        }
        return list;
    }

    public static final long intToDuration(int value, TimeScale unit) {
        // Units up to seconds convert straight to nanoseconds: even Integer.MAX_VALUE seconds is
        // only about 2.1e18 ns, inside the 4611686018426999999 ns the packed form allows, so no
        // check is needed. Larger units can exceed that limit and go through the checked
        // longToDuration path.
        if (unit.compareTo(TimeScale.SECONDS) <= 0) {
            return durationOfNanos(TimeUnit.NANOSECONDS.convert(value, unit.timeUnit));
        }
        return longToDuration(value, unit);
    }

    public static final long longToDuration(long value, TimeScale unit) {
        TimeUnit sourceUnit = unit.timeUnit;
        TimeUnit nanosUnit = TimeUnit.NANOSECONDS;
        // maxInUnit is the largest allowed nanosecond count expressed in the given unit, truncated
        // by TimeUnit.convert; for seconds it is 4611686018.
        long maxInUnit = sourceUnit.convert(4611686018426999999L, nanosUnit);
        // Within ±maxInUnit the conversion to nanoseconds cannot overflow, so the value is stored
        // exactly in nanoseconds.
        if (-maxInUnit <= value && value <= maxInUnit) {
            return durationOfNanos(nanosUnit.convert(value, sourceUnit));
        }
        // If the value is out of range in a unit of at least a millisecond, the magnitude is
        // converted to millis and the sign is restored afterwards. Long.MIN_VALUE is first raised
        // to -Long.MAX_VALUE, because Math.abs(Long.MIN_VALUE) would stay negative.
        if (unit.compareTo(TimeScale.MILLISECONDS) >= 0) {
            long sign = Long.signum(value);
            return durationOfMillis(RuntimeHelpers.toMillis(Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value), unit) * sign);
        }
        // For sub-millisecond units out of range, TimeUnit.convert to millis saturates at the long
        // bounds, and the result is then clamped to ±4611686018427387903 so it fits the
        // millisecond form.
        return durationOfMillis(RangeUtils.coerceIn(TimeUnit.MILLISECONDS.convert(value, sourceUnit), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Trace.setCounter exists only from API 29 on, so on older devices the counter is skipped
     * instead of failing.
     */
    public static final void setTraceCounter(String counterName, long counterValue) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(counterName, counterValue);
        }
    }

    /**
     * Draws one content block, chosen by block.type, inside a restartable group. The dirty bits
     * record whether block and translate changed; when the composer allows skipping, nothing is
     * emitted. Otherwise the type string selects a layout, unknown types emit an empty group, and
     * translate maps every text key before it is displayed.
     */
    public static final void renderBlock(Block block, Callback1 translate, UiComposer composer, int changedFlags) {
        ShapeSpec rect = Decorations.RECTANGLE;
        NodeSetter setModifier = NodeSetters.MODIFIER;
        NodeSetter setKeyHash = NodeSetters.KEY_HASH;
        NodeSetter setLocalMap = NodeSetters.LOCAL_MAP;
        NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
        VerticalAlign top = Alignments.TOP;
        HorizontalAlign start = Alignments.START;
        composer.startGroup(-885905491);
        int dirty;
        // Bits 0x6 hold block's change state. When the caller left them 0, the composer is asked,
        // and bit 8 chooses an instance comparison over an equality comparison; changed gives 4,
        // unchanged gives 2.
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (((changedFlags & 8) == 0 ? composer.changed(block) : composer.changedInstance(block)) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // translate uses bits 0x30 the same way, with 32 for changed and 16 for unchanged, and it
        // is always compared by instance.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(translate) ? 32 : 16;
        }
        // Skipping is offered only when (dirty & 0x13) == 18, i.e. both arguments are marked
        // unchanged (2 | 16) and bit 0 is clear.
        if (composer.shouldRender(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors colors = (AppColors) composer.current(ThemeLocals.COLORS);
            String type = block.type;
            String text = block.text;
            int typeHash = type.hashCode();
            EmptyModifier root = EmptyModifier.INSTANCE;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            // The switch matches on type.hashCode(), and each case confirms with equals because
            // different strings can share a hash. A failed confirmation uses the same empty
            // replace group as the default case.
            switch (typeHash) {
                case 98832:
                    {
                        if (!type.equals("cta")) {
                            // Each branch opens a replace group with its own key, so a change of
                            // block type replaces the emitted subtree instead of patching it.
                            composer.startReplace(-951433359);
                            composer.endGroup(false);
                            break;
                        }
                        composer.startReplace(-951492410);
                        // Call-to-action card: full width with corner radius 14, the accent at 12%
                        // alpha as fill and at 30% as a 1dp border, and 16dp inner padding. The
                        // heading, body and action label each appear only when non-null.
                        UiModifier clipped = ClipHelpers.clip(Sizing.fillMaxWidth(root, 1.0F), RoundShapes.rounded(14.0F));
                        long accent = colors.accent;
                        long accentBorder = colors.accent;
                        UiModifier cardModifier = Paddings.all(Decorations.border(Decorations.background(clipped, ColorValue.withAlpha(0.12F, accent), rect), 1.0F, ColorValue.withAlpha(0.3F, accentBorder), RoundShapes.rounded(14.0F)),
                                16.0F);
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(new SpacedArrangement(6.0F, true, new Failures((byte) 5)), start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKey);
                        LocalMap localMap = composer.localMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
                        composer.startNode();
                        // Every layout node follows the same order: startNode, then createNode
                        // while the composer is inserting or reuseNode otherwise, then the measure
                        // policy, local map, key hash and modifier, and finally endGroup(true) to
                        // close the node.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, policy);
                        NodeUpdates.set(setLocalMap, composer, localMap);
                        StringBuilderHelper.applyKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, materialized);
                        String heading = block.heading;
                        if (heading == null) {
                            composer.startReplace(-384701111);
                            composer.endGroup(false);
                        } else {
                            composer.startReplace(-384701110);
                            TextViews.text((String) translate.invoke(heading), null, colors.onSurface, TextUnits.sp(16), null, Weights.BOLD, 0L, null, null, 0L, 0, false, 0,
                                    0, null, composer, 1597440, 0, 262058);
                            composer.endGroup(false);
                        }
                        String body = block.body;
                        // Both body branches fall through to one shared endGroup below, so every
                        // path still closes exactly one replace group.
                        if (body == null) {
                            composer.startReplace(-384585357);
                        } else {
                            composer.startReplace(-384585356);
                            TextViews.text((String) translate.invoke(body), null, colors.onSurfaceVariant, TextUnits.sp(14), null, null, 0L, null, null, TextUnits.sp(20), 0,
                                    false, 0, 0, null, composer, 24576, 48, 260074);
                        }
                        composer.endGroup(false);
                        String actionLabel = block.actionLabel;
                        if (actionLabel == null) {
                            composer.startReplace(-384457885);
                            composer.endGroup(false);
                        } else {
                            composer.startReplace(-384457884);
                            // The label pill uses a corner radius of 999, larger than any label
                            // height, so both ends come out fully round.
                            String label = (String) translate.invoke(actionLabel);
                            long white = ColorValue.WHITE;
                            long labelSize = TextUnits.sp(14);
                            Weights semiBold = Weights.SEMI_BOLD;
                            TextViews.text(label, Paddings.symmetric(Decorations.background(ClipHelpers.clip(root, RoundShapes.rounded(999.0F)), accentBorder, rect), 16.0F, 9.0F), white, labelSize, null, semiBold, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
                            composer.endGroup(false);
                        }
                        // endGroup(true) closes the column node, and endGroup(false) then closes
                        // the replace group opened for this type.
                        composer.endGroup(true);
                        composer.endGroup(false);
                        break;
                    }
                case 94623710:
                    {
                        if (!type.equals("chart")) {
                            composer.startReplace(-951433359);
                            composer.endGroup(false);
                            break;
                        }
                        composer.startReplace(-951435055);
                        // Chart and callout blocks are delegated. The flags pass on block's and
                        // translate's change bits (0xe and 0x70) plus 8, which makes the callee
                        // compare block by instance.
                        ChartBlocks.render(block, translate, null, composer, 8 | dirty & 0xe | dirty & 0x70);
                        composer.endGroup(false);
                        break;
                    }
                case 100313435:
                    {
                        if (!type.equals("image")) {
                            composer.startReplace(-951433359);
                            composer.endGroup(false);
                            break;
                        }
                        composer.startReplace(-951626221);
                        // Image block: an optional full-width cropped image with corner radius 14
                        // and an optional muted 12sp caption, spaced 6dp apart in a column without
                        // padding or background.
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(new SpacedArrangement(6.0F, true, new Failures((byte) 5)), start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKey);
                        LocalMap localMap = composer.localMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, root);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, policy);
                        NodeUpdates.set(setLocalMap, composer, localMap);
                        StringBuilderHelper.applyKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, materialized);
                        String imageUrl = block.imageUrl;
                        if (imageUrl == null) {
                            composer.startReplace(689455163);
                            composer.endGroup(false);
                        } else {
                            composer.startReplace(689455164);
                            RemoteImages.show(imageUrl, block.imageAlt, null, ClipHelpers.clip(Sizing.fillMaxWidth(root, 1.0F), RoundShapes.rounded(14.0F)), ScaleModes.CROP, composer, 24576, 36);
                            composer.endGroup(false);
                        }
                        String caption = block.caption;
                        if (caption == null) {
                            composer.startReplace(689960587);
                            composer.endGroup(false);
                        } else {
                            composer.startReplace(689960588);
                            TextViews.text((String) translate.invoke(caption), null, colors.muted, TextUnits.sp(12), null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, composer, 24576, 0, 262122);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                        composer.endGroup(false);
                        break;
                    }
                case 448887028:
                    {
                        if (!type.equals("pull-quote")) {
                            composer.startReplace(-951433359);
                            composer.endGroup(false);
                            break;
                        }
                        composer.startReplace(-951594460);
                        // The row's height comes from IntrinsicSizing.minHeight, which gives the
                        // FILL_HEIGHT accent bar below a bounded height to stretch to.
                        UiModifier rowModifier = IntrinsicSizing.minHeight(Sizing.fillMaxWidth(root, 1.0F));
                        RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.START, top, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKey);
                        LocalMap localMap = composer.localMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdates.set(setLocalMap, composer, localMap);
                        StringBuilderHelper.applyKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, materialized);
                        Boxes.spacer(Decorations.background(Sizing.width(root, 3.0F).then(Sizing.FILL_HEIGHT), colors.accent, rect), composer, 0);
                        UiModifier quoteModifier = Paddings.sides$default(root, 14.0F, 0.0F, 0.0F, 0.0F, 14);
                        ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(6.0F, true, new Failures((byte) 5)), start, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKey);
                        LocalMap columnLocalMap = composer.localMap();
                        UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, quoteModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdates.set(setLocalMap, composer, columnLocalMap);
                        StringBuilderHelper.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, columnMaterialized);
                        TextViews.styledText(CoreUtils.styledMarkup((String) translate.invoke(text), colors.accent), null, colors.onSurface, TextUnits.sp(19), new FontStyleSpec(1), Weights.MEDIUM, 0L, TextUnits.sp(26), 0,
                                false, 0, 0, null, null, null, composer, 1597440, 48, 522122);
                        String attribution = block.attribution;
                        if (attribution == null) {
                            composer.startReplace(-1298875001);
                        } else {
                            composer.startReplace(-1298875000);
                            // When present, the attribution is prefixed with an em dash and a
                            // space, e.g. "— Name".
                            TextViews.text("\u2014 " + translate.invoke(attribution), null, colors.onSurfaceVariant, TextUnits.sp(12), null, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, composer, 24576, 0, 262122);
                        }
                        // This endGroup closes whichever replace group the attribution branch
                        // opened; the two node groups after it close the text column and then the
                        // row.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(false);
                        break;
                    }
                case 548646960:
                    {
                        if (!type.equals("callout")) {
                            composer.startReplace(-951433359);
                            composer.endGroup(false);
                            break;
                        }
                        composer.startReplace(-951604449);
                        renderCallout(block, translate, composer, 8 | dirty & 0xe | dirty & 0x70);
                        composer.endGroup(false);
                        break;
                    }
                case 795311618:
                    {
                        if (!type.equals("heading")) {
                            composer.startReplace(-951433359);
                            composer.endGroup(false);
                            break;
                        }
                        composer.startReplace(563925246);
                        String headingText = (String) translate.invoke(text);
                        long headingColor = colors.onSurface;
                        Integer level = block.level;
                        // Level 3 headings use 19sp, and every other level, including a missing
                        // one, uses 22sp; e.g. level 2 gives 22sp.
                        long headingSize = level == null || level.intValue() != 3 ? TextUnits.sp(22) : TextUnits.sp(19);
                        Weights bold = Weights.BOLD;
                        long lineHeight = TextUnits.sp(28);
                        TextViews.text(headingText, Paddings.sides$default(root, 0.0F, 6.0F, 0.0F, 0.0F, 13), headingColor, headingSize, null, bold, 0L, null, null, lineHeight, 0, false, 0,
                                0, null, composer, 1572912, 48, 260008);
                        composer.endGroup(false);
                        break;
                    }
                case 1062674306:
                    {
                        if (!type.equals("currency-grid")) {
                            composer.startReplace(-951433359);
                            composer.endGroup(false);
                            break;
                        }
                        composer.startReplace(-951549691);
                        // Currency grid: a 10dp-spaced column of rows, each holding up to two
                        // equally weighted cards that show the symbol and code, the translated
                        // name and the quoted nickname. A null currencies list renders no rows.
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(new SpacedArrangement(10.0F, true, new Failures((byte) 5)), start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKey);
                        LocalMap localMap = composer.localMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, root);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, policy);
                        NodeUpdates.set(setLocalMap, composer, localMap);
                        StringBuilderHelper.applyKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, materialized);
                        composer.startReplace(-421109972);
                        List currencies = block.currencies;
                        // Two currency cards per row
                        for (List row : (ArrayList<List>) CollectionUtils.chunked(currencies == null ? EmptyLists.INSTANCE : currencies, 2)) {
                            UiModifier rowModifier = Sizing.fillMaxWidth(root, 1.0F);
                            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(10.0F, true, new Failures((byte) 5)), top, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.compoundKey);
                            LocalMap rowLocalMap = composer.localMap();
                            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.reuseNode();
                            }
                            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                            NodeUpdates.set(setLocalMap, composer, rowLocalMap);
                            StringBuilderHelper.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
                            NodeUpdates.set(setModifier, composer, rowMaterialized);
                            composer.startReplace(-216996622);
                            for (CurrencyEntry entry : (List<CurrencyEntry>) row) {
                                if (!(1.0F > 0.0)) {
                                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                                }
                                UiModifier cellModifier = Paddings.all(Decorations.background(ClipHelpers.clip(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                                        true), RoundShapes.rounded(10.0F)), colors.surfaceVariant, rect), 10.0F);
                                ColumnPolicy cellPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(2.0F, true, new Failures((byte) 5)), start, composer, 6);
                                int cellKeyHash = Long.hashCode(composer.compoundKey);
                                LocalMap cellLocalMap = composer.localMap();
                                UiModifier cellMaterialized = ModifierMaterializer.materialize(composer, cellModifier);
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.reuseNode();
                                }
                                NodeUpdates.set(setMeasurePolicy, composer, cellPolicy);
                                NodeUpdates.set(setLocalMap, composer, cellLocalMap);
                                StringBuilderHelper.applyKeyHash(cellKeyHash, composer, setKeyHash, composer);
                                NodeUpdates.set(setModifier, composer, cellMaterialized);
                                // A null symbol becomes empty, and the joined text is trimmed, so
                                // a null symbol with code "EUR" shows "EUR" instead of " EUR".
                                String symbol = entry.symbol;
                                if (symbol == null) {
                                    symbol = "";
                                }
                                String code = entry.code;
                                TextViews.text(StringUtils.trim(new StringBuilder(symbol).append(" ").append(code).toString()).toString(), null,
                                        colors.onSurface, TextUnits.sp(14), null, Weights.BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                        1597440, 0, 262058);
                                TextViews.text((String) translate.invoke(entry.nameKey), null, colors.onSurfaceVariant, TextUnits.sp(12), null, null, 0L, null, null, 0L, 0,
                                        false, 0, 0, null, composer, 24576, 0, 262122);
                                // The translated nickname is wrapped in typographic double quotes
                                // and drawn muted at 11sp.
                                TextViews.text("\u201c" + translate.invoke(entry.nicknameKey) + "\u201d", null, colors.muted, TextUnits.sp(11), null, null, 0L, null,
                                        null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                                composer.endGroup(true);
                            }
                            composer.endGroup(false);
                            // Pad a lone card so it keeps half the row width
                            if (row.size() == 1) {
                                composer.startReplace(-216960326);
                                if (!(1.0F > 0.0)) {
                                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                                }
                                Boxes.spacer(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer, 0);
                            } else {
                                composer.startReplace(1864187552);
                            }
                            composer.endGroup(false);
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(false);
                        break;
                    }
                case 1084596564:
                    {
                        if (!type.equals("term-definition")) {
                            composer.startReplace(-951433359);
                            composer.endGroup(false);
                            break;
                        }
                        composer.startReplace(-951571313);
                        // Term-definition card: corner radius 12, surfaceVariant fill and 14dp
                        // padding, with the term in bold accent at 15sp and the definition styled
                        // at 85% onSurface with a 21sp line height.
                        UiModifier cardModifier = Paddings.all(Decorations.background(ClipHelpers.clip(Sizing.fillMaxWidth(root, 1.0F), RoundShapes.rounded(12.0F)), colors.surfaceVariant, rect), 14.0F);
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(new SpacedArrangement(4.0F, true, new Failures((byte) 5)), start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKey);
                        LocalMap localMap = composer.localMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, policy);
                        NodeUpdates.set(setLocalMap, composer, localMap);
                        StringBuilderHelper.applyKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, materialized);
                        TextViews.text((String) translate.invoke(block.term), null, colors.accent, TextUnits.sp(15), null, Weights.BOLD, 0L, null, null, 0L, 0, false, 0,
                                0, null, composer, 1597440, 0, 262058);
                        TextViews.styledText(CoreUtils.styledMarkup((String) translate.invoke(block.definition), colors.accent), null, ColorValue.withAlpha(0.85F, colors.onSurface), TextUnits.sp(15), null, null, 0L,
                                TextUnits.sp(21), 0, false, 0, 0, null, null, null, composer, 24576, 48, 522218);
                        composer.endGroup(true);
                        composer.endGroup(false);
                        break;
                    }
                case 1674318617:
                    if (!type.equals("divider")) {
                        composer.startReplace(-951433359);
                        composer.endGroup(false);
                        break;
                    }
                    composer.startReplace(-951449052);
                    // A 1dp line in the outline color across the full width; the 4dp vertical
                    // padding is applied before the height, so it surrounds the line instead of
                    // thickening it.
                    Boxes.spacer(Decorations.background(Sizing.height(Paddings.symmetric$default(Sizing.fillMaxWidth(root, 1.0F), 0.0F, 4.0F, 1), 1.0F), colors.outline, rect), composer, 0);
                    composer.endGroup(false);
                    break;
                case 1949288814:
                    if (!type.equals("paragraph")) {
                        composer.startReplace(-951433359);
                        composer.endGroup(false);
                        break;
                    }
                    composer.startReplace(-951647283);
                    // Paragraph text is translated, styled from its markup with the accent color,
                    // and drawn at 88% onSurface in 16sp with a 24sp line height.
                    TextViews.styledText(CoreUtils.styledMarkup((String) translate.invoke(text), colors.accent), null, ColorValue.withAlpha(0.88F, colors.onSurface), TextUnits.sp(16), null, null, 0L, TextUnits.sp(24),
                            0, false, 0, 0, null, null, null, composer, 24576, 48, 522218);
                    composer.endGroup(false);
                    break;
                default:
                    composer.startReplace(-951433359);
                    composer.endGroup(false);
                    break;
            }
        } else {
            // skipRest keeps whatever this group emitted the last time.
            composer.skipRest();
        }
        // endRestart returns a scope only when the group can be re-run. The restarter captures
        // block, translate and the original changedFlags for that later run.
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new BlockRestarter(block, translate, changedFlags, (byte) 0);
        }
    }

    /**
     * A parameter's type has two encodings: bit 4 marks an inline type and bit 8 an id into
     * typeTable. With neither bit, Failures.illegalState is called, because a parameter must have
     * a type.
     */
    public static final MetaType valueParameterType(MetaValueParameter parameter, MetaTypeTable typeTable) {
        int flags = parameter.bitField;
        if ((flags & 4) == 4) {
            return parameter.type;
        }
        if ((flags & 8) == 8) {
            return typeTable.get(parameter.typeId);
        }
        Failures.illegalState("No type in ProtoBuf.ValueParameter");
        return null;
    }

    /**
     * Renders an article as a full-width column spaced 16dp: the title, an optional intro, then
     * every block through renderBlock. The given modifier is applied to that column.
     */
    public static final void renderArticle(Article article, Callback1 translate, UiModifier modifier, UiComposer composer, int changedFlags) {
        composer.startGroup(1081108985);
        int dirty;
        // Same change-bit scheme as renderBlock, extended to three arguments: article in 0x6,
        // translate in 0x30 and modifier in 0x180 (256 for changed, 128 for unchanged). Skipping
        // is offered only when all three read unchanged, i.e. (dirty & 0x93) == 146.
        if ((changedFlags & 6) == 0) {
            dirty = (((changedFlags & 8) == 0 ? composer.changed(article) : composer.changedInstance(article)) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(translate) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composer.current(ThemeLocals.COLORS);
            UiModifier columnModifier = Sizing.fillMaxWidth(modifier, 1.0F);
            ColumnPolicy policy = ColumnLayouts.columnPolicy(new SpacedArrangement(16.0F, true, new Failures((byte) 5)), Alignments.START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalMap localMap = composer.localMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, policy);
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localMap);
            // Here the key hash is set through NodeUpdates.set followed by afterKeyHash, where
            // other nodes use StringBuilderHelper.applyKeyHash; either way it sits between the
            // local map and the modifier, as in every node in this class.
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.KEY_HASH, composer, keyHashValue);
            NodeUpdates.afterKeyHash(composer);
            NodeUpdates.set(NodeSetters.MODIFIER, composer, materialized);
            TextViews.text((String) translate.invoke(article.title), null, colors.onSurface, TextUnits.sp(26), null, Weights.BOLD, 0L, null, null, TextUnits.sp(32), 0, false, 0, 0,
                    null, composer, 1597440, 48, 260010);
            String intro = article.intro;
            if (intro == null) {
                composer.startReplace(-1313836475);
                composer.endGroup(false);
            } else {
                composer.startReplace(-1313836474);
                TextViews.styledText(CoreUtils.styledMarkup((String) translate.invoke(intro), colors.accent), null, colors.onSurfaceVariant, TextUnits.sp(17), null, null, 0L, TextUnits.sp(24), 0, false, 0, 0,
                        null, null, null, composer, 24576, 48, 522218);
                composer.endGroup(false);
            }
            composer.startReplace(1897288359);
            // Blocks are emitted in list order inside one replace group. Each block gets only
            // translate's change bits (0x70) plus 8, which leaves block's bits at 0 so renderBlock
            // compares each block by instance itself.
            for (Block block : (List<Block>) article.blocks) {
                renderBlock(block, translate, composer, dirty & 0x70 | 8);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipRest();
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            // The restarter keeps the original changedFlags rather than dirty, so a re-run derives
            // the change bits again.
            scope.updater = new ArticleRestarter((byte) 3, changedFlags, article, translate, modifier);
        }
    }

    /**
     * An alias's underlying type uses the low bits, unlike expandedType: bit 4 for inline and bit
     * 8 for an id into typeTable. A missing value goes to Failures.illegalState.
     */
    public static final MetaType underlyingType(MetaTypeAlias typeAlias, MetaTypeTable typeTable) {
        int flags = typeAlias.bitField;
        if ((flags & 4) == 4) {
            return typeAlias.underlyingType;
        }
        if ((flags & 8) == 8) {
            return typeTable.get(typeAlias.underlyingTypeId);
        }
        Failures.illegalState("No underlyingType in ProtoBuf.TypeAlias");
        return null;
    }

    /**
     * Draws a tinted card for a callout block: an icon chosen by block.tone, then a column with
     * the optional heading and the markup-styled text. renderBlock calls it with flag 8 set, so
     * block is compared by instance.
     */
    public static final void renderCallout(Block block, Callback1 translate, UiComposer composer, int changedFlags) {
        composer.startGroup(-1195550139);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (((changedFlags & 8) == 0 ? composer.changed(block) : composer.changedInstance(block)) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(translate) ? 32 : 16;
        }
        if (composer.shouldRender(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors colors = (AppColors) composer.current(ThemeLocals.COLORS);
            String tone = block.tone;
            ValuePair style;
            // Picks the tint and icon for the callout tone
            resolve: {
                // Known tones map to a theme color and a symbol: funfact to accent, tip to
                // positive, quote to onSurfaceVariant and warning to warning. A null or unknown
                // tone falls through to the info color and its symbol, so every callout gets a
                // style.
                if (tone != null) {
                    switch (tone) {
                        case "funfact":
                            {
                                long accent = colors.accent;
                                ColorValue color = new ColorValue(accent);
                                style = new ValuePair(color, "\u2726");
                                break resolve;
                            }
                        case "tip":
                            {
                                long positive = colors.positive;
                                ColorValue color = new ColorValue(positive);
                                style = new ValuePair(color, "\ud83d\udca1");
                                break resolve;
                            }
                        case "quote":
                            {
                                long secondary = colors.onSurfaceVariant;
                                ColorValue color = new ColorValue(secondary);
                                style = new ValuePair(color, "\u275e");
                                break resolve;
                            }
                        case "warning":
                            {
                                long warning = colors.warning;
                                ColorValue color = new ColorValue(warning);
                                style = new ValuePair(color, "\u26a0");
                                break resolve;
                            }
                        default:
                            break;
                    }
                }
                long info = colors.info;
                ColorValue color = new ColorValue(info);
                style = new ValuePair(color, "\u24d8");
            }
            // style.first holds a ColorValue wrapping the packed color long, which is unwrapped
            // here, and style.second holds the icon string.
            long tint = ((ColorValue) style.first).value;
            String icon = (String) style.second;
            RoundShape shape = RoundShapes.rounded(12.0F);
            EmptyModifier root = EmptyModifier.INSTANCE;
            // The tint drives the whole card: a 10% alpha fill and a 35% alpha 1dp border, the
            // same radius-12 shape for clip and border, and 14dp padding.
            UiModifier cardModifier = Paddings.all(Decorations.border(Decorations.background(ClipHelpers.clip(Sizing.fillMaxWidth(root, 1.0F), shape), ColorValue.withAlpha(0.1F, tint), Decorations.RECTANGLE), 1.0F, ColorValue.withAlpha(0.35F, tint), shape),
                    14.0F);
            VerticalAlign top = Alignments.TOP;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.START, top, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalMap localMap = composer.localMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.LOCAL_MAP;
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.KEY_HASH;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            NodeUpdates.afterKeyHash(composer);
            NodeSetter setModifier = NodeSetters.MODIFIER;
            NodeUpdates.set(setModifier, composer, materialized);
            long iconSize = TextUnits.sp(16);
            TextViews.text(icon, Paddings.sides$default(root, 0.0F, 2.0F, 10.0F, 0.0F, 9), tint, iconSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262120);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(4.0F, true, new Failures((byte) 5)), Alignments.START, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKey);
            LocalMap columnLocalMap = composer.localMap();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, root);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocalMap, composer, columnLocalMap);
            StringBuilderHelper.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            String heading = block.heading;
            if (heading == null) {
                composer.startReplace(651707306);
                composer.endGroup(false);
            } else {
                composer.startReplace(651707307);
                TextViews.text((String) translate.invoke(heading), null, colors.onSurface, TextUnits.sp(14), null, Weights.BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058);
                composer.endGroup(false);
            }
            TextViews.styledText(CoreUtils.styledMarkup((String) translate.invoke(block.text), colors.accent), null, ColorValue.withAlpha(0.85F, colors.onSurface), TextUnits.sp(14), null, null, 0L, TextUnits.sp(20), 0,
                    false, 0, 0, null, null, null, composer, 24576, 48, 522218);
            // Two node groups close here: first the inner text column, then the outer row that
            // holds the icon.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipRest();
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new BlockRestarter(block, translate, changedFlags, (byte) 1);
        }
    }

    /**
     * Resolves a type parameter's upper bounds the same way as supertypes: the stored list if it
     * is non-empty, otherwise upperBoundIds mapped through typeTable. If both are empty, a new
     * empty list is returned.
     */
    public static final List upperBounds(MetaTypeParameter typeParameter, MetaTypeTable typeTable) {
        List list = typeParameter.upperBounds;
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            Iterable ids = typeParameter.upperBoundIds;
            list = new ArrayList<>(CollectionSizes.sizeOrDefault(ids, 10));
            for (Integer id : (Iterable<Integer>) ids) {
                list.add(typeTable.get(id));
            }
        }
        return list;
    }

    /**
     * Renders a centered card tinted with accentColor: an uppercased label, the title, an optional
     * subtitle, optional tag chips and the mascot image at the bottom.
     */
    public static final void renderPlacementCard(String mascot, String label, String title, String subtitle, List tags, long accentColor, UiModifier modifier, UiComposer composer, int changedFlags) {
        NodeSetter setModifier = NodeSetters.MODIFIER;
        NodeSetter setKeyHash = NodeSetters.KEY_HASH;
        NodeSetter setLocalMap = NodeSetters.LOCAL_MAP;
        NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
        ShapeSpec rect = Decorations.RECTANGLE;
        composer.startGroup(1795777298);
        // Each argument's change goes into its own bit pair: mascot 0x6, label 0x30, title 0x180,
        // subtitle 0xC00, tags 0x6000 and accentColor 0x30000. changedFlags is consulted only for
        // mascot and tags; the composer is always asked about the others.
        int dirty = ((changedFlags & 6) == 0 ? (composer.changed(mascot) ? 4 : 2) | changedFlags : changedFlags) | (composer.changed(label) ? 32 : 16) | (composer.changed(title) ? 256 : 128)
                | (composer.changed(subtitle) ? 2048 : 1024);
        int fullDirty = ((changedFlags & 0x6000) == 0 ? dirty | (composer.changed(tags) ? 16384 : 8192) : dirty) | (composer.changedLong(accentColor) ? 131072 : 65536) | 0x180000;
        UiModifier usedModifier;
        // Skipping needs every tracked pair to read unchanged, i.e. (fullDirty & 0x92493) ==
        // 0x92492. The constant 0x180000 ORed in above always supplies the bit for the slot that
        // follows accentColor.
        if (composer.shouldRender(fullDirty & 1, (fullDirty & 0x92493) != 599186)) {
            AppColors colors = (AppColors) composer.current(ThemeLocals.COLORS);
            EmptyModifier root = EmptyModifier.INSTANCE;
            UiModifier cardModifier = Paddings.sides$default(Paddings.symmetric$default(Decorations.border(Decorations.background(ClipHelpers.clip(Sizing.fillMaxWidth(root, 1.0F), RoundShapes.rounded(26.0F)), ColorValue.withAlpha(0.22F, accentColor), rect), 1.0F,
                    ColorValue.withAlpha(0.35F, accentColor), RoundShapes.rounded(26.0F)), 20.0F, 0.0F, 2), 0.0F, 26.0F, 0.0F, 0.0F, 13);
            HorizontalAlign centered = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy policy = ColumnLayouts.columnPolicy(Arrangements.CENTER, centered, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalMap localMap = composer.localMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, policy);
            NodeUpdates.set(setLocalMap, composer, localMap);
            StringBuilderHelper.applyKeyHash(keyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, materialized);
            // Uppercasing with Locale.ROOT keeps the label independent of the device language, so
            // for example a lowercase 'i' never becomes a dotted capital under a Turkish locale.
            String upperLabel = label.toUpperCase(Locale.ROOT);
            long labelColor = ColorValue.withAlpha(0.75F, colors.onSurface);
            long labelSize = TextUnits.sp(11);
            Weights bold = Weights.BOLD;
            TextViews.text(upperLabel, null, labelColor, labelSize, null, bold, TextUnits.sp(1), null, null, 0L, 0, false, 0, 0, null, composer, 102260736, 0, 261802);
            long titleColor = colors.onSurface;
            long titleSize = TextUnits.sp(28);
            // fullDirty >> 6 & 0xe moves title's change bits (0x180) into the first-argument
            // position that TextViews.text reads; the subtitle call below does the same with >> 9
            // for 0xC00.
            TextViews.text(title, Paddings.sides$default(root, 0.0F, 6.0F, 0.0F, 0.0F, 13), titleColor, titleSize, null, bold, 0L, null, new TextAlignSpec(3), 0L, 0, false, 0, 0,
                    null, composer, fullDirty >> 6 & 0xe | 0x186030, 0, 261032);
            // An empty subtitle emits an empty replace group instead of a text node, so the group
            // structure stays consistent between the two cases.
            if (subtitle.length() > 0) {
                composer.startReplace(1282716481);
                long subtitleColor = colors.onSurfaceVariant;
                long subtitleSize = TextUnits.sp(15);
                TextViews.text(subtitle, Paddings.sides$default(root, 0.0F, 10.0F, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, null, 0L, null, new TextAlignSpec(3), 0L, 0, false,
                        0, 0, null, composer, fullDirty >> 9 & 0xe | 0x6030, 0, 261096);
                composer.endGroup(false);
            } else {
                composer.startReplace(1282946470);
                composer.endGroup(false);
            }
            // Tags render as pills spaced 7dp apart in one row below the title; an empty list
            // emits only an empty group.
            if (!tags.isEmpty()) {
                composer.startReplace(1282998395);
                UiModifier tagRowModifier = Paddings.sides$default(root, 0.0F, 14.0F, 0.0F, 0.0F, 13);
                RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(7.0F, true, new Failures((byte) 5)), Alignments.TOP, composer, 6);
                int rowKeyHash = Long.hashCode(composer.compoundKey);
                LocalMap rowLocalMap = composer.localMap();
                UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, tagRowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.reuseNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocalMap, composer, rowLocalMap);
                StringBuilderHelper.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, rowMaterialized);
                composer.startReplace(497883917);
                for (String tag : (List<String>) tags) {
                    UiModifier chipModifier = Paddings.symmetric(Decorations.background(ClipHelpers.clip(root, RoundShapes.PILL), colors.surfaceVariant, rect), 12.0F, 6.0F);
                    BoxPolicy boxPolicy = Boxes.boxPolicy(Alignments.BOX_TOP_START, false);
                    int chipKeyHash = Long.hashCode(composer.compoundKey);
                    LocalMap chipLocalMap = composer.localMap();
                    UiModifier chipMaterialized = ModifierMaterializer.materialize(composer, chipModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                    NodeUpdates.set(setLocalMap, composer, chipLocalMap);
                    StringBuilderHelper.applyKeyHash(chipKeyHash, composer, setKeyHash, composer);
                    NodeUpdates.set(setModifier, composer, chipMaterialized);
                    TextViews.text(tag, null, colors.onSurface, TextUnits.sp(12), null, Weights.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                            0, 262058);
                    composer.endGroup(true);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplace(1283593254);
                composer.endGroup(false);
            }
            // The mascot name is placed between a fixed path prefix and ".webp", and the image is
            // shown 260dp tall with FIT scaling.
            RemoteImages.show(StringBuilderHelper.concat("/academy/ds/mascots/placement/", mascot, ".webp"), null, null,
                    Paddings.sides$default(Sizing.height(root, 260.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13), ScaleModes.FIT, composer, 27696, 36);
            composer.endGroup(true);
            // usedModifier is what the restarter receives: the empty modifier after a full render,
            // or the caller's modifier after a skip.
            usedModifier = root;
        } else {
            composer.skipRest();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new PlacementCardRestarter(mascot, label, title, subtitle, tags, accentColor, usedModifier, changedFlags);
        }
    }

    public static final SimpleType upperBoundIfFlexible(KotlinTypeRef type) {
        UnwrappedType unwrapped = type.unwrap();
        if (unwrapped instanceof FlexibleType) {
            return ((FlexibleType) unwrapped).upperBound;
        }
        if (unwrapped instanceof SimpleType) {
            return (SimpleType) unwrapped;
        }
        Failures.noWhenBranch();
        return null;
    }

    /**
     * Draws one row: a clickable close mark, then one bar per outcome inside a weighted row, then
     * the score. Each bar's color comes from the level at the same position in levels, so outcomes
     * and levels are matched by index.
     */
    public static final void renderProgressRow(List outcomes, List levels, int score, String closeLabel, Callback0 onClose, UiComposer composer, int changedFlags) {
        composer.startGroup(-492549146);
        // Every argument is checked against the composer regardless of changedFlags. Skipping
        // needs all five to read unchanged, i.e. (dirty & 0x2493) == 0x2492.
        int dirty = changedFlags | (composer.changed(outcomes) ? 4 : 2) | (composer.changed(levels) ? 32 : 16) | (composer.changedInt(score) ? 256 : 128) | (composer.changed(closeLabel) ? 2048 : 1024)
                | (composer.changedInstance(onClose) ? 16384 : 8192);
        if (composer.shouldRender(dirty & 1, (dirty & 0x2493) != 9362)) {
            AppColors colors = (AppColors) composer.current(ThemeLocals.COLORS);
            EmptyModifier root = EmptyModifier.INSTANCE;
            UiModifier rowModifier = Paddings.symmetric$default(Sizing.fillMaxWidth(root, 1.0F), 0.0F, 10.0F, 1);
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(10.0F, true, new Failures((byte) 5)), Alignments.CENTER_VERTICALLY, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalMap localMap = composer.localMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.LOCAL_MAP;
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.KEY_HASH;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            NodeUpdates.afterKeyHash(composer);
            NodeSetter setModifier = NodeSetters.MODIFIER;
            NodeUpdates.set(setModifier, composer, materialized);
            long closeColor = colors.onSurfaceVariant;
            long closeSize = TextUnits.sp(15);
            Weights medium = Weights.MEDIUM;
            // closeLabel is passed to clickable together with onClose, while the visible glyph
            // never changes.
            TextViews.text("\u2715", Paddings.symmetric(EffectHelpers.clickable(ClipHelpers.clip(root, RoundShapes.rounded(8.0F)), false, closeLabel, onClose, 13), 6.0F, 2.0F), closeColor, closeSize, null, medium, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262056);
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            // With weight 1, the bar row takes all the space left between the close mark and the
            // score.
            WeightModifier weight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            RowPolicy barsPolicy = RowLayouts.rowPolicy(new SpacedArrangement(5.0F, true, new Failures((byte) 5)), Alignments.TOP, composer, 6);
            int barsKeyHash = Long.hashCode(composer.compoundKey);
            LocalMap barsLocalMap = composer.localMap();
            UiModifier barsMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, barsPolicy);
            NodeUpdates.set(setLocalMap, composer, barsLocalMap);
            StringBuilderHelper.applyKeyHash(barsKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, barsMaterialized);
            composer.startReplace(-712339704);
            Iterator iterator = outcomes.iterator();
            int position = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextPosition = position + 1;
                String levelColor = null;
                // position can only go negative after int overflow past Integer.MAX_VALUE items,
                // which is reported through CollectionErrors.indexOverflow.
                if (position < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                String outcome = (String) next;
                // levels may be shorter than outcomes; getOrNull then gives null and the bar falls
                // back to the accent color. E.g. with three outcomes and two levels, a "cleared"
                // third bar is drawn in accent.
                Rung level = (Rung) CollectionUtils.getOrNull(position, levels);
                if (level != null) {
                    levelColor = level.color;
                }
                long barColor = parseHexColor(levelColor, colors.accent);
                // "cleared" and "current" keep the level color, "failed" is shown in the error color
                int outcomeHash = outcome.hashCode();
                // The hash is tested first and equals second. Any outcome other than the three
                // named ones, including a hash match that fails equals, ends up in surfaceVariant.
                if (outcomeHash != -1281977283) {
                    if (outcomeHash != 856777644 ? outcomeHash != 1126940025 || !outcome.equals("current")
                            : !outcome.equals("cleared")) {
                        barColor = colors.surfaceVariant;
                    }
                } else if (outcome.equals("failed")) {
                    barColor = colors.error;
                } else {
                    barColor = colors.surfaceVariant;
                }
                if (!(1.0F > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }
                UiModifier bar = Sizing.height(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 8.0F);
                RoundShape pill = RoundShapes.PILL;
                UiModifier filled = Decorations.background(ClipHelpers.clip(bar, pill), barColor, Decorations.RECTANGLE);
                UiModifier outline;
                // Only "untouched" bars get a 1dp outline border around their fill; every other
                // bar is a plain fill.
                if (outcome.equals("untouched")) {
                    outline = Decorations.border(root, 1.0F, colors.outline, pill);
                } else {
                    outline = root;
                }
                Boxes.spacer(filled.then(outline), composer, 0);
                position = nextPosition;
            }
            composer.endGroup(false);
            composer.endGroup(true);
            TextViews.text(String.valueOf(score), null, colors.onSurfaceVariant, TextUnits.sp(12), null, Weights.BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597440, 0, 262058);
            composer.endGroup(true);
        } else {
            composer.skipRest();
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new ProgressRowRestarter(outcomes, levels, score, closeLabel, onClose, changedFlags);
        }
    }

    /**
     * Maps the node's own bounds to window coordinates by converting two corners, top-left and
     * bottom-right, and building a new rect from them. Because only these two points are
     * converted, a rotated node yields the box they span, not a full bounding box of the rotated
     * shape.
     */
    public static final BoundsRect windowBounds(LayoutCoords coords) {
        BoundsRect local = RangeUtils.boundsOf(coords, true);
        long topLeft = coords.toWindow(local.topLeft());
        float right = local.right;
        float bottom = local.bottom;
        // Packs (right, bottom) as a float pair with right in the high 32 bits; bottom's bits are
        // masked so a negative value cannot sign-extend into right.
        long bottomRight = coords.toWindow((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        return new BoundsRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
                Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
    }

    /**
     * Shows a collapsible list of missed items: a full-width toggle whose label states the count,
     * with animated content below it that appears while expanded.
     */
    public static final void renderMissedList(List missed, Callback1 translate, Callback2 format, UiComposer composer, int changedFlags) {
        composer.startGroup(-1674072850);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (((changedFlags & 8) == 0 ? composer.changed(missed) : composer.changedInstance(missed)) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(translate) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(format) ? 256 : 128;
        }
        RestartScope scope;
        MissedListRestarter restarter;
        if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
            // For an empty list, endRestart still runs and any returned scope gets a restarter,
            // but the method returns without emitting any node.
            if (missed.isEmpty()) {
                scope = composer.endRestart();
                if (scope != null) {
                    restarter = new MissedListRestarter(missed, translate, format, changedFlags, (byte) 0);
                    scope.updater = restarter;
                    return;
                }
                return;
            }
            AppColors colors = (AppColors) composer.current(ThemeLocals.COLORS);
            // expanded lives in the composer's remembered slots and is created once as false; it
            // survives recomposition, so the open or closed state persists while this list stays
            // in place.
            Object rememberedState = composer.remembered();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (rememberedState == empty) {
                rememberedState = RuntimeHelpers.stateOf(Boolean.FALSE);
                composer.remember(rememberedState);
            }
            MutableValue expanded = (MutableValue) rememberedState;
            EmptyModifier root = EmptyModifier.INSTANCE;
            UiModifier columnModifier = Paddings.sides$default(Sizing.fillMaxWidth(root, 1.0F), 0.0F, 14.0F, 0.0F, 0.0F, 13);
            ColumnPolicy policy = ColumnLayouts.columnPolicy(new SpacedArrangement(8.0F, true, new Failures((byte) 5)), Alignments.START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalMap localMap = composer.localMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, composer, policy);
            NodeSetter setLocalMap = NodeSetters.LOCAL_MAP;
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.KEY_HASH;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            NodeUpdates.afterKeyHash(composer);
            NodeSetter setModifier = NodeSetters.MODIFIER;
            NodeUpdates.set(setModifier, composer, materialized);
            UiModifier toggleBackground = Decorations.background(ClipHelpers.clip(Sizing.fillMaxWidth(root, 1.0F), RoundShapes.rounded(12.0F)), colors.surfaceVariant, Decorations.RECTANGLE);
            // The toggle action is remembered once around the same expanded state, so the click
            // handler is the same object in every recomposition.
            Object rememberedToggle = composer.remembered();
            if (rememberedToggle == empty) {
                rememberedToggle = new ToggleAction(expanded, (byte) 13);
                composer.remember(rememberedToggle);
            }
            UiModifier toggleModifier = Paddings.symmetric$default(EffectHelpers.clickable(toggleBackground, false, null, (Callback0) rememberedToggle, 15), 0.0F, 10.0F, 1);
            BoxPolicy boxPolicy = Boxes.boxPolicy(Alignments.BOX_CENTER, false);
            int boxKeyHash = Long.hashCode(composer.compoundKey);
            LocalMap boxLocalMap = composer.localMap();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, toggleModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(setLocalMap, composer, boxLocalMap);
            StringBuilderHelper.applyKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, boxMaterialized);
            // The label key follows the current state, and the "n" argument carries the count;
            // e.g. three missed items while collapsed give format("pl.res.missedShow", {n="3"}).
            String toggleKey = ((Boolean) expanded.getValue()).booleanValue() ? "pl.res.missedHide" : "pl.res.missedShow";
            Map arguments = Collections.singletonMap("n", String.valueOf(missed.size()));
            TextViews.text((String) format.invoke(toggleKey, arguments), null, colors.onSurfaceVariant, TextUnits.sp(13), null, Weights.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597440, 0, 262058);
            composer.endGroup(true);
            // The content lambda gets its own key from Lambdas.composable and captures missed,
            // colors and translate; VisibilityAnimations.animated is driven by the current value
            // of expanded.
            VisibilityAnimations.animated((Boolean) expanded.getValue(), null, null, null, null, Lambdas.composable(-1158448288, new MissedListContent(missed, colors, translate, (byte) 2), composer),
                    composer, 1572870);
            composer.endGroup(true);
        } else {
            composer.skipRest();
        }
        scope = composer.endRestart();
        if (scope == null) {
            return;
        }
        restarter = new MissedListRestarter(missed, translate, format, changedFlags, (byte) 1);
        scope.updater = restarter;
    }

    // Stores the value clamped to [0, 1] (NaN if it was noticeably out of range) and returns 1 when valid.
    public static final int storeUnitFraction(float value, float[] target, int index) {
        float clamped = 0.0F;
        // NaN fails the < 0 test, passes through both clamps and stays NaN, so a NaN input is
        // stored as NaN and returns 0.
        if (!(value < 0.0F)) {
            clamped = value;
        }
        if (clamped > 1.0F) {
            clamped = 1.0F;
        }
        // A value off the range by at most 1.05e-6 counts as rounding error and is clamped:
        // 1.0000005 stores 1.0 and returns 1, while 1.1 or -0.5 store NaN and return 0.
        if (Math.abs(clamped - value) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        target[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    /**
     * Lists every level as a row holding a rank badge in the level's color, the translated name
     * and a status. The current level is tinted with its own color and gets a thicker outline.
     */
    public static final void renderPlacementLevels(PlacementView result, Rung current, Callback1 translateName, Callback1 translateStatus, UiComposer composer, int changedFlags) {
        NodeSetter setModifier = NodeSetters.MODIFIER;
        NodeSetter setKeyHash = NodeSetters.KEY_HASH;
        NodeSetter setLocalMap = NodeSetters.LOCAL_MAP;
        NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
        int currentRank = current.rank;
        String currentId = current.id;
        composer.startGroup(-194572140);
        int dirty = changedFlags | (composer.changed(result) ? 4 : 2) | (composer.changed(current) ? 32 : 16) | (composer.changedInstance(translateStatus) ? 2048 : 1024);
        if (composer.shouldRender(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors colors = (AppColors) composer.current(ThemeLocals.COLORS);
            // Verified and assumed levels are reduced to sets of ids for the status lookup below;
            // a null list counts as empty.
            Iterable verified = result.verified;
            Iterable none = EmptyLists.INSTANCE;
            if (verified == null) {
                verified = none;
            }
            ArrayList verifiedIds = new ArrayList<>(CollectionSizes.sizeOrDefault(verified, 10));
            for (Rung level : (Iterable<Rung>) verified) {
                verifiedIds.add(level.id);
            }
            Set verifiedSet = CollectionUtils.toSet(verifiedIds);
            Iterable assumed = result.assumed;
            if (assumed == null) {
                assumed = none;
            }
            ArrayList assumedIds = new ArrayList<>(CollectionSizes.sizeOrDefault(assumed, 10));
            for (Rung level : (Iterable<Rung>) assumed) {
                assumedIds.add(level.id);
            }
            Set assumedSet = CollectionUtils.toSet(assumedIds);
            // current.color is parsed once. A null or unparsable color falls back to the accent,
            // as each level's badge color does below.
            long currentColor = parseHexColor(current.color, colors.accent);
            EmptyModifier root = EmptyModifier.INSTANCE;
            UiModifier columnModifier = Paddings.sides$default(Sizing.fillMaxWidth(root, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            ColumnPolicy policy = ColumnLayouts.columnPolicy(new SpacedArrangement(6.0F, true, new Failures((byte) 5)), Alignments.START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalMap localMap = composer.localMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, policy);
            NodeUpdates.set(setLocalMap, composer, localMap);
            StringBuilderHelper.applyKeyHash(keyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, materialized);
            composer.startReplace(194606156);
            Iterable levels = result.rungs;
            for (Iterator iterator = (levels == null ? none : levels).iterator(); iterator.hasNext();) {
                Rung level = (Rung) iterator.next();
                String levelId = level.id;
                int rank = level.rank;
                boolean isCurrent = CoreUtils.areEqual(levelId, currentId);
                UiModifier clipped = ClipHelpers.clip(Sizing.fillMaxWidth(root, 1.0F), RoundShapes.rounded(14.0F));
                long background;
                if (isCurrent) {
                    background = ColorValue.withAlpha(0.18F, currentColor);
                } else {
                    background = colors.surfaceVariant;
                }
                ShapeSpec rect = Decorations.RECTANGLE;
                UiModifier filled = Decorations.background(clipped, background, rect);
                // The current row gets a 1.5dp border in its own color over an 18% tinted fill;
                // every other row gets a 1dp outline border over surfaceVariant.
                float borderWidth = isCurrent ? 1.5F : 1.0F;
                long borderColor;
                if (isCurrent) {
                    borderColor = currentColor;
                } else {
                    borderColor = colors.outline;
                }
                // Levels ranked above the current one are dimmed
                UiModifier rowModifier = Graphics.alpha(Paddings.symmetric(Decorations.border(filled, borderWidth, borderColor, RoundShapes.rounded(14.0F)), 12.0F, 9.0F), rank > currentRank ? 0.5F : 1.0F);
                RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(10.0F, true, new Failures((byte) 5)), Alignments.CENTER_VERTICALLY, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compoundKey);
                LocalMap rowLocalMap = composer.localMap();
                UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.reuseNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocalMap, composer, rowLocalMap);
                StringBuilderHelper.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, rowMaterialized);
                UiModifier badgeModifier = Decorations.background(ClipHelpers.clip(Sizing.size(root, 24.0F), RoundShapes.rounded(7.0F)), parseHexColor(level.color, colors.accent), rect);
                BoxPolicy boxPolicy = Boxes.boxPolicy(Alignments.BOX_CENTER, false);
                int badgeKeyHash = Long.hashCode(composer.compoundKey);
                LocalMap badgeLocalMap = composer.localMap();
                UiModifier badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.reuseNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                NodeUpdates.set(setLocalMap, composer, badgeLocalMap);
                StringBuilderHelper.applyKeyHash(badgeKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, badgeMaterialized);
                String rankText = String.valueOf(rank);
                long white = ColorValue.WHITE;
                long rankSize = TextUnits.sp(12);
                Weights bold = Weights.BOLD;
                TextViews.text(rankText, null, white, rankSize, null, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composer.endGroup(true);
                String levelName = (String) translateName.invoke(level.labelKey);
                long nameColor = colors.onSurface;
                long nameSize = TextUnits.sp(14);
                Weights medium = Weights.MEDIUM;
                TextViews.text(levelName, new WeightModifier(1.0F, true), nameColor, nameSize, null, medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                        0, 262056);
                String id = level.id;
                String statusKey;
                // Status precedence: current first, then verified, then assumed, otherwise by
                // rank. With currentRank 3, an unlisted level of rank 2 reads "pl.res.open", and
                // one of rank 3 or higher reads "pl.res.ahead".
                if (id.equals(currentId)) {
                    statusKey = "pl.res.here";
                } else if (verifiedSet.contains(id)) {
                    statusKey = "pl.res.verified";
                } else if (assumedSet.contains(id)) {
                    statusKey = "pl.res.assumed";
                } else {
                    statusKey = rank < currentRank ? "pl.res.open" : "pl.res.ahead";
                }
                // The translated status is uppercased with Locale.ROOT so the result does not
                // depend on the device language.
                String status = ((String) translateStatus.invoke(statusKey)).toUpperCase(Locale.ROOT);
                TextViews.text(status, null, isCurrent ? currentColor : colors.onSurfaceVariant, TextUnits.sp(11), null, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipRest();
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.updater = new PlacementLevelsRestarter(result, current, translateName, translateStatus, changedFlags, (byte) 6);
        }
    }

    // Adds two millisecond durations, saturating at the infinite values; opposite infinities give a marker value.
    public static final long addDurations(long j, long j2) {
        // When both values are finite, the plain sum is clamped into ±4611686018427387903; e.g.
        // 4611686018427387900 + 10 saturates to 4611686018427387903. Two finite values of that
        // size sum to at most 2^63 - 4, so the addition cannot wrap first.
        if (j != 4611686018427387903L && j != -4611686018427387903L) {
            if (j2 != 4611686018427387903L && j2 != -4611686018427387903L) {
                return RangeUtils.coerceIn(j + j2, -4611686018427387903L, 4611686018427387903L);
            }
            // When only j2 is infinite, it wins.
            return j2;
        }
        // When j is infinite and j2 finite, j wins.
        if (-4611686018427387903L < j2 && j2 < 4611686018427387903L) {
            return j;
        }
        // When both are infinite and of equal sign (the XOR keeps the sign bit clear), that
        // infinity is returned; opposite signs return the marker that parseIsoDuration checks for.
        if ((j2 ^ j) >= 0L) {
            return j;
        }
        return 9223372036854759646L;
    }

    // Appends the JVM type descriptor of the class, e.g. "[I" or "Ljava/lang/String;".
    public static final void appendJvmType(StringBuilder sb, Class cls) throws IOException {
        // One '[' is written per array dimension before the element type, so int[][] gives "[[I".
        while (cls.isArray()) {
            sb.append((CharSequence) "[");
            cls = cls.getComponentType();
        }
        if (cls.equals(Void.TYPE)) {
            sb.append((CharSequence) "V");
            return;
        }
        if (cls.equals(Integer.TYPE)) {
            sb.append((CharSequence) "I");
            return;
        }
        // long maps to 'J' and boolean to 'Z', as the JVM descriptor format assigns, because 'L'
        // and 'B' are already taken by references and byte.
        if (cls.equals(Long.TYPE)) {
            sb.append((CharSequence) "J");
            return;
        }
        if (cls.equals(Short.TYPE)) {
            sb.append((CharSequence) "S");
            return;
        }
        if (cls.equals(Byte.TYPE)) {
            sb.append((CharSequence) "B");
            return;
        }
        if (cls.equals(Boolean.TYPE)) {
            sb.append((CharSequence) "Z");
            return;
        }
        if (cls.equals(Character.TYPE)) {
            sb.append((CharSequence) "C");
            return;
        }
        if (cls.equals(Float.TYPE)) {
            sb.append((CharSequence) "F");
            return;
        }
        if (cls.equals(Double.TYPE)) {
            sb.append((CharSequence) "D");
            return;
        }
        // Any other class, including the boxed types, becomes 'L' plus its binary name with '/'
        // separators plus ';', so Integer gives "Ljava/lang/Integer;" and a nested class keeps its
        // '$', as in "Ljava/util/Map$Entry;".
        sb.append((CharSequence) "L");
        String internalName = cls.getName().replace('.', '/');
        sb.append((CharSequence) internalName);
        sb.append((CharSequence) ";");
    }

    /**
     * Chooses the header that should stick at the leading edge and places it: the last header
     * index at or before firstVisible. If that header is among the measured items, it is removed
     * from arrayList and positioned from its own offset; otherwise createItem builds it. The
     * returned list holds at most this one header.
     */
    public static final List computeChildPlacements(LayoutMeasureScope layoutMeasureScope, int firstVisible, int lastVisible, ArrayList arrayList, IntSeq headerIndexes, int beforeContentPadding, int layoutWidth, int layoutHeight, boolean vertical, Callback1 createItem) {
        IntSeq stickyIndexes;
        // No scope, no measured items or no header indexes means nothing sticks, and the shared
        // empty list is returned.
        if (layoutMeasureScope == null || arrayList.isEmpty()) {
            return EmptyLists.INSTANCE;
        }
        int headerCount = headerIndexes.size;
        if (headerCount == 0) {
            return EmptyLists.INSTANCE;
        }
        int visibleSpan = lastVisible - firstVisible;
        // An inverted visible range, where lastVisible < firstVisible, turns sticking off.
        if (visibleSpan >= 0 && headerCount != 0) {
            IntSpan span = RangeUtils.until(0, headerCount);
            int cursor = span.first;
            int last = span.last;
            int stickyIndex = -1;
            if (cursor <= last) {
                while (true) {
                    // headerIndexes is scanned in order until an entry exceeds firstVisible, so it
                    // must be ascending. With headers at 0, 10 and 20 and firstVisible 14, header
                    // 10 sticks; if the first header already lies past firstVisible, none does.
                    if (headerIndexes.get(cursor) > firstVisible) {
                        break;
                    }
                    stickyIndex = headerIndexes.get(cursor);
                    if (cursor == last) {
                        break;
                    }
                    cursor++;
                }
            }
            if (stickyIndex == -1) {
                stickyIndexes = IntSeqs.EMPTY;
            } else {
                IntSeq empty = IntSeqs.EMPTY;
                stickyIndexes = new IntSeq(1);
                stickyIndexes.add(stickyIndex);
            }
        } else {
            stickyIndexes = IntSeqs.EMPTY;
        }
        ArrayList placed = new ArrayList();
        ArrayList visibleHeaders = new ArrayList(arrayList.size());
        int size = arrayList.size();
        // Collects the measured items that are headers, in list order, before the sticky one is
        // removed; later, the first of these that is not the sticky header pushes it.
        for (int itemPos = 0; itemPos < size; itemPos++) {
            ChildNode childNode = (ChildNode) arrayList.get(itemPos);
            int index = childNode.getIndex();
            int count = headerIndexes.size;
            int[] headerItems = headerIndexes.items;
            int headerPos = 0;
            while (true) {
                if (headerPos >= count) {
                    break;
                }
                if (headerItems[headerPos] == index) {
                    visibleHeaders.add(childNode);
                    break;
                }
                headerPos++;
            }
        }
        int[] stickyItems = stickyIndexes.items;
        int stickyCount = stickyIndexes.size;
        for (int stickyPos = 0; stickyPos < stickyCount; stickyPos++) {
            int headerIndex = stickyItems[stickyPos];
            // Linear search for the sticky header among the measured items; foundAt ends as its
            // position, or -1 if it is absent.
            Iterator it = arrayList.iterator();
            int foundAt = 0;
            while (true) {
                if (!it.hasNext()) {
                    foundAt = -1;
                    break;
                }
                if (((ChildNode) it.next()).getIndex() == headerIndex) {
                    break;
                }
                foundAt++;
            }
            ChildNode header;
            if (foundAt == -1) {
                header = (ChildNode) createItem.invoke(Integer.valueOf(headerIndex));
            } else {
                // The found header is taken out of arrayList, which belongs to the caller, so the
                // caller's list no longer contains it afterwards.
                header = (ChildNode) arrayList.remove(foundAt);
            }
            int headerSize = ListFactory.mainAxisSizeOf(header, vertical);
            int headerOffset;
            if (foundAt == -1) {
                headerOffset = Integer.MIN_VALUE;
            } else {
                // offsetAt(0) is a packed pair; the main-axis component is the low half when
                // vertical and the high half otherwise.
                long offset = header.offsetAt(0);
                headerOffset = (int) (vertical ? offset & 0xffffffffL : offset >> 32);
            }
            int visibleCount = visibleHeaders.size();
            int visiblePos = 0;
            Object candidate;
            while (true) {
                if (visiblePos >= visibleCount) {
                    candidate = null;
                    break;
                }
                candidate = visibleHeaders.get(visiblePos);
                if (((ChildNode) candidate).getIndex() != headerIndex) {
                    break;
                }
                visiblePos++;
            }
            ChildNode nextHeader = (ChildNode) candidate;
            int nextOffset;
            if (nextHeader != null) {
                long offset = nextHeader.offsetAt(0);
                nextOffset = (int) (vertical ? offset & 0xffffffffL : offset >> 32);
            } else {
                nextOffset = Integer.MIN_VALUE;
            }
            // The header keeps its own offset but never goes above -beforeContentPadding, and a
            // freshly created one sits exactly there. A following header closer than headerSize
            // then pushes it up. E.g. padding 0, header at -40, size 50, next header at 30: max(0,
            // -40) = 0, then min(0, 30 - 50) = -20.
            int mainAxisOffset = headerOffset == Integer.MIN_VALUE ? -beforeContentPadding : Math.max(-beforeContentPadding, headerOffset);
            // The next header pushes the sticky one out of the way
            if (nextOffset != Integer.MIN_VALUE) {
                mainAxisOffset = Math.min(mainAxisOffset, nextOffset - headerSize);
            }
            header.resetPlacement();
            header.place(mainAxisOffset, layoutWidth, layoutHeight);
            placed.add(header);
        }
        return placed;
    }

    /**
     * True only on the event where pressed turns on: up before, down now.
     */
    public static final boolean isStartAnchored(NodeOffsetInfo nodeOffsetInfo) {
        return !nodeOffsetInfo.previousPressed && nodeOffsetInfo.pressed;
    }

    /**
     * True only on the event where pressed turns off: down before, up now.
     */
    public static final boolean isEndAnchored(NodeOffsetInfo nodeOffsetInfo) {
        return nodeOffsetInfo.previousPressed && !nodeOffsetInfo.pressed;
    }

    /**
     * Zero is allowed; a negative value fails with a message such as "count (-1) must be >= 0".
     */
    public static void requireNonNegative(String name, long value) {
        if (value < 0L) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" (").append(value).append(") must be >= 0")
                    .toString());
        }
    }

    /**
     * The message takes the form "size cannot be negative but was: -3".
     */
    public static void checkNotNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" cannot be negative but was: ").append(value)
                    .toString());
        }
    }

    /**
     * Throws when the UNNECESSARY rounding mode meets a value that would need rounding; when exact
     * is true the call does nothing.
     */
    public static void checkRoundingUnnecessary(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Bit 1 (value 2) of mask marks owner as not supplied and nulls it. The child context keeps
     * the parent's components, and its qualifiers are computed lazily from the parent context and
     * container. With an owner, a new LazyTypeParameterResolver covers that owner's type
     * parameters; without one, the parent's resolver is reused.
     */
    public static ResolverContext childContext$default(ResolverContext context, ContainerDeclaration container, TypeParameterOwner owner, int mask) {
        if ((mask & 2) != 0) {
            owner = null;
        }
        LazyQualifiers qualifiers = new LazyQualifiers((byte) 3, context, container, false);
        LazyValue lazyQualifiers = ListFactory.lazyOf(LazyMode.NONE, qualifiers);
        ResolverComponents components = (ResolverComponents) context.components;
        TypeParameterResolver resolver = owner != null ? new LazyTypeParameterResolver(context, container, owner, 0) : (TypeParameterResolver) context.typeParameterResolver;
        return new ResolverContext(components, resolver, lazyQualifiers);
    }

    /**
     * Exposes source as a state value that starts at source.getValue() and is handed to a launched
     * effect. remembered() takes no key, so the three slots are matched by call order and must
     * stay in this sequence.
     */
    public static final MutableValue collectAsState(StateSource source, UiComposer composer) {
        Object initial = source.getValue();
        EmptyContext context = EmptyContext.INSTANCE;
        boolean changed = composer.changedInstance(context) | composer.changedInstance(source);
        Object rememberedProducer = composer.remembered();
        EmptyMarker empty = ComposerConstants.EMPTY;
        // The producer is rebuilt on first use and whenever source is a different instance;
        // context is a constant singleton and never triggers it.
        if (changed || rememberedProducer == empty) {
            rememberedProducer = new ProduceStateBlock(context, source, null, (byte) 5);
            composer.remember(rememberedProducer);
        }
        Callback2 producer = (Callback2) rememberedProducer;
        Object rememberedState = composer.remembered();
        // The state object is created once and kept even when source changes, so its first value
        // is the one read on the first composition.
        if (rememberedState == empty) {
            rememberedState = RuntimeHelpers.stateOf(initial);
            composer.remember(rememberedState);
        }
        MutableValue state = (MutableValue) rememberedState;
        boolean producerChanged = composer.changedInstance(producer);
        Object rememberedEffect = composer.remembered();
        // The collecting block is rebuilt whenever the producer changes, so a new source gets a
        // new block bound to the same state object.
        if (producerChanged || rememberedEffect == empty) {
            rememberedEffect = new CollectStateBlock(producer, state, null, (byte) 1);
            composer.remember(rememberedEffect);
        }
        EffectHelpers.launchedEffect(source, context, (Callback2) rememberedEffect, composer);
        return state;
    }

    /**
     * Gives the ratio that scales a source into a target. Ordinal 0 takes the larger of the width
     * and height ratios, so the target is fully covered; ordinal 1 takes the smaller, so the whole
     * source fits. E.g. a 200×100 source into 100×100 gives ratios 0.5 and 1.0, so covering
     * returns 1.0 and fitting returns 0.5. A zero source side divides as a double and gives an
     * infinite or NaN ratio.
     */
    public static final double scaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, ScaleMode mode) {
        double widthRatio = (double) targetWidth / sourceWidth;
        double heightRatio = (double) targetHeight / sourceHeight;
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Math.min(widthRatio, heightRatio);
            }
            Failures.noWhenBranch();
            return 0.0;
        }
        return Math.max(widthRatio, heightRatio);
    }

    /**
     * Resolves a class's context receivers: the stored list when it is non-empty, otherwise the
     * ids resolved through typeTable; if both are empty, a new empty list is returned.
     */
    public static final List classContextReceivers(MetaClass metaClass, MetaTypeTable typeTable) {
        List list = metaClass.contextReceiverTypes;
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            Iterable ids = metaClass.contextReceiverTypeIds;
            list = new ArrayList<>(CollectionSizes.sizeOrDefault(ids, 10));
            for (Integer id : (Iterable<Integer>) ids) {
                list.add(typeTable.get(id));
            }
        }
        return list;
    }

    /**
     * Applies the same stored-list-or-ids rule to a function's context receivers.
     */
    public static final List functionContextReceivers(MetaFunction function, MetaTypeTable typeTable) {
        List list = function.contextReceiverTypes;
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            Iterable ids = function.contextReceiverTypeIds;
            list = new ArrayList<>(CollectionSizes.sizeOrDefault(ids, 10));
            for (Integer id : (Iterable<Integer>) ids) {
                list.add(typeTable.get(id));
            }
        }
        return list;
    }

    /**
     * Applies the same stored-list-or-ids rule to a property's context receivers.
     */
    public static final List propertyContextReceivers(MetaProperty property, MetaTypeTable typeTable) {
        List list = property.contextReceiverTypes;
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            Iterable ids = property.contextReceiverTypeIds;
            list = new ArrayList<>(CollectionSizes.sizeOrDefault(ids, 10));
            for (Integer id : (Iterable<Integer>) ids) {
                list.add(typeTable.get(id));
            }
        }
        return list;
    }

    /**
     * With no annotations the context is returned as is, sharing its qualifiers. Otherwise a new
     * context keeps the components and the type parameter resolver and derives its qualifiers
     * lazily from the parent context plus the annotations.
     */
    public static final ResolverContext withAnnotations(ResolverContext context, AnnotationsList annotations) {
        if (annotations.isEmpty()) {
            return context;
        }
        ResolverComponents components = (ResolverComponents) context.components;
        TypeParameterResolver resolver = (TypeParameterResolver) context.typeParameterResolver;
        LazyQualifiers qualifiers = new LazyQualifiers((byte) 4, context, annotations, false);
        LazyValue lazyQualifiers = ListFactory.lazyOf(LazyMode.NONE, qualifiers);
        return new ResolverContext(components, resolver, lazyQualifiers);
    }

    /**
     * Builds an ID-token credential from the bundle's entries. id and idToken are required; the
     * display name, family and given names, picture URI and phone number may be null. Every
     * failure, including a missing id or token or a value of the wrong type, is rethrown wrapped
     * in CredentialParseException.
     */
    public static IdTokenCredential parseGoogleIdCredential(Bundle bundle) throws CredentialParseException {
        try {
            String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            // From API 33 on, the picture URI is read through BundleAccess.profilePictureUri;
            // earlier releases use the untyped getParcelable with the same key.
            Uri pictureUri = Build.VERSION.SDK_INT >= 33 ? (Uri) BundleAccess.profilePictureUri(bundle)
                    : (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
            // requireNonNull throws NullPointerException for a missing id or token, and the catch
            // below converts it.
            return new IdTokenCredential(Objects.requireNonNull(id), Objects.requireNonNull(idToken), displayName, familyName, givenName,
                    pictureUri, phoneNumber);
        } catch (Exception e) {
            throw new CredentialParseException(e, (byte) 4);
        }
    }

    /**
     * Creates a named descriptor, taking a null container from context.scope.value and a null
     * source from the components' default source.
     */
    public static final NamedDescriptor newDescriptor(ParserContext context, String name, ContainerRef container, SourceElement source) {
        ContainerRef resolvedContainer = container == null ? (ContainerRef) context.scope.value : container;
        SourceElement resolvedSource = source == null ? context.components.defaults.source : source;
        return new NamedDescriptor(resolvedContainer, name, resolvedSource);
    }

    // Packs a millisecond count into the raw duration form (lowest bit 1).
    public static final long durationOfMillis(long millis) {
        // Example: 5 ms gives 11, and -3 ms gives -5.
        return (millis << 1) + 1L;
    }

    /**
     * Packs milliseconds as nanoseconds when that is exact and in range, and as milliseconds
     * otherwise.
     */
    public static final long millisToDuration(long millis) {
        // The bounds keep millis × 1 000 000 inside the nanosecond range: 4611686018426 ms is
        // 4.611686018426e18 ns. E.g. 1500 ms becomes 1 500 000 000 ns, packed as 3 000 000 000.
        if (-4611686018426L <= millis && millis < 4611686018427L) {
            return durationOfNanos(millis * 1000000L);
        }
        // Larger magnitudes stay in milliseconds, clamped to ±4611686018427387903 so that the
        // shift in durationOfMillis cannot overflow.
        return durationOfMillis(RangeUtils.coerceIn(millis, -4611686018427387903L, 4611686018427387903L));
    }
}
