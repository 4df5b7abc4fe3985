/*
 * Static helpers of an Android app live in an abstract class whose members are all static,
 * alongside the UI functions of a profile screen. Log calls and trace formatting are serialized on
 * logLock. percentEncode, percentDecode and isPercentEncodedAt rewrite URL text, and
 * isEndToEndHeader feeds mergeHeaders. sniffFile scans box headers with isKnownMp4Box and
 * mp4Brands, and readSampleEntry checks frame headers with getBoxSize. findOrCreateSegment walks a
 * linked list whose links may hold closedSentinel. The UI functions take a composer UiComposer and a
 * changed bitmask of 3-bit slots per argument; profileScreen lays out profileHeader, statCard,
 * achievementsSection and progressActionCard, and tooltipBox hands off to tooltipAnchor and
 * tooltipTrigger.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.ranges.RangesKt;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.Thread_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.DelegatableNode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

import com.beinoptions.academy.R;

import java.io.EOFException;
import java.io.File;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import sun.misc.Unsafe;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import okhttp3.internal.Util;
import okio.Buffer;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public abstract class AppUtils {

    /**
     * Monitor held by every log method and by the trace formatting in formatLogMessage. The log
     * methods call formatLogMessage while already holding it, which works because Java monitors
     * are reentrant. The field is public, so any other code that locks it also blocks logging
     * until it lets go.
     */
    public static final Object logLock = new Object();

    /**
     * Passes a null throwable, so formatLogMessage gives back msg unchanged; the lock covers both
     * the formatting and the Log call.
     */
    public static void logDebug(String tag, String msg) {
        synchronized (logLock) { Log.d(tag, formatLogMessage(msg, null)); }
    }

    /**
     * Formats exactly like logErrorThrowable but writes at debug level and accepts only an
     * Exception rather than any Throwable.
     */
    public static void logDebugException(String tag, String msg, Exception e) {
        synchronized (logLock) { Log.d(tag, formatLogMessage(msg, e)); }
    }

    public static void logError(String tag, String msg) {
        synchronized (logLock) { Log.e(tag, formatLogMessage(msg, null)); }
    }

    public static void logErrorThrowable(String tag, String msg, Throwable e) {
        synchronized (logLock) { Log.e(tag, formatLogMessage(msg, e)); }
    }

    public static void logInfo(String tag, String msg) {
        synchronized (logLock) { Log.i(tag, formatLogMessage(msg, null)); }
    }

    public static void logWarning(String tag, String msg) {
        synchronized (logLock) { Log.w(tag, formatLogMessage(msg, null)); }
    }

    public static void logWarningThrowable(String tag, String msg, Throwable e) {
        synchronized (logLock) { Log.w(tag, formatLogMessage(msg, e)); }
    }

    /**
     * Returns msg alone when e is null or its trace text is empty. Otherwise it appends the trace
     * on the following lines, each prefixed with two spaces, and ends with a newline. For example,
     * msg "sync failed" with an e whose cause chain contains an UnknownHostException yields "sync
     * failed\n  UnknownHostException (no network)\n".
     */
    public static String formatLogMessage(String msg, Throwable e) {
        String stackTrace = null;
        if (e != null) {
            synchronized (logLock) {
                // Report a missing network instead of the full stack trace
                Throwable rootCause = e;
                // Follows getCause all the way down, so an UnknownHostException wrapped inside
                // other exceptions still replaces the whole trace with the one-line note.
                while (rootCause != null) {
                    if (rootCause instanceof UnknownHostException) {
                        stackTrace = "UnknownHostException (no network)";
                        break;
                    }
                    rootCause = rootCause.getCause();
                }
                if (stackTrace == null) {
                    stackTrace = Log.getStackTraceString(e);
                    // Trimming drops the trailing line break, so the indentation step below leaves
                    // no dangling indented empty line. Tabs become four spaces so every frame line
                    // gets the same visible indent.
                    stackTrace = stackTrace.trim().replace("\t", "    ");
                }
            }
        }
        if (!TextUtils.isEmpty(stackTrace)) {
            // Every newline inside the trace gets two spaces after it, so a trace "A\nB" becomes
            // "msg\n  A\n  B\n".
            return msg + "\n  " + stackTrace.replace("\n", "\n  ") + "\n";
        }
        return msg;
    }

    /**
     * Values matched by exact equality in isKnownMp4Box; the scan stops at the first hit, so the
     * order of entries has no effect on the result.
     */
    public static final int[] mp4Brands = {
            1769172845,
            1769172786,
            1769172787,
            1769172788,
            1769172789,
            1769172790,
            1769172793,
            1635148593,
            1752589105,
            1751479857,
            1635135537,
            1836069937,
            1836069938,
            862401121,
            862401122,
            862417462,
            862417718,
            862414134,
            862414646,
            1295275552,
            1295270176,
            1714714144,
            1801741417,
            1295275600,
            1903435808,
            1297305174,
            1684175153,
            1769172332,
            1885955686
    };

    /** Returns whether the given file type brand is one of the supported brands. */
    public static boolean isKnownMp4Box(int value, boolean allowAv01) {
        // Only the upper 24 bits are compared. Every value from (3368816 << 8) through (3368816 <<
        // 8) + 255 is accepted, whatever its low byte.
        if ((value >>> 8) == 3368816) {
            return true;
        }
        // This single value is accepted only when allowAv01 is true. sniffFile forwards its
        // acceptAv01 argument here, so the same input can pass or fail depending on the caller.
        if (value == 1751476579 && allowAv01) {
            return true;
        }
        // Linear scan of the 29 entries above; false when none is equal.
        for (int brand : mp4Brands) {
            if (brand == value) {
                return true;
            }
        }
        return false;
    }

    public static final float[] floatTable = new float[91];

    /**
     * Marker compared by reference in findOrCreateSegment. A next link holding this object ends
     * the walk, and the sentinel itself is returned instead of a segment.
     */
    public static final dd7 closedSentinel = new dd7("CLOSED");

    /**
     * Uses the application context's files directory, so any Context from the same app yields the
     * same path. str is appended after "datastore/" as is, so a str containing separators points
     * into nested folders.
     */
    public static final File getDataStoreFile(Context context, String str) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(str));
    }

    /**
     * Upper-case digits indexed by a 4-bit value. percentEncode looks up both halves of each byte
     * here, so escapes come out as %2F rather than %2f.
     */
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Differs from withoutBackground only in two things: it passes shape instead of null, and the
     * mask 1042431 instead of 1044479. The two masks differ in the 2048 bit alone.
     */
    public static final Modifier withBackground(Modifier modifier, Shape shape) {
        return Graphics.graphicsLayer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, shape, true, 0L, 0L, 1042431);
    }

    public static final Modifier withoutBackground(Modifier modifier) {
        return Graphics.graphicsLayer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044479);
    }

    public static final hc createHeaderPair(String str) {
        return new hc(qf7.d0(str));
    }

    /**
     * Matcher.find(int) resets the matcher and searches from i; it throws
     * IndexOutOfBoundsException when i is negative or beyond the input length. A search with no
     * match gives null instead of an fe2.
     */
    public static final fe2 nextMatchOrNull(Matcher matcher, int i, CharSequence str) {
        if (!matcher.find(i)) {
            return null;
        }
        return new fe2(matcher, str);
    }

    /**
     * Returns false only when httpResponse.c and its b are both non-null and the xl1 built from
     * status.b has a equal to 1. A response lacking c or b counts as true.
     */
    public static final boolean isNotRedirect(i16 httpResponse) {
        wj4 body = httpResponse.c;
        gj4 status;
        xl1 code;
        if (body != null && (status = body.b) != null) {
            code = new xl1(status.b);
        } else {
            code = null;
        }
        return !(code != null && code.a == 1);
    }

    /** Percent-decodes [str] between [startIndex] and [endIndex]. */
    public static String percentDecode(int startIndex, int endIndex, int mode, String str) {
        boolean isForm = false;
        if ((mode & 1) != 0) {
            startIndex = 0;
        }
        if ((mode & 2) != 0) {
            endIndex = str.length();
        }
        if ((mode & 4) == 0) {
            isForm = true;
        }
        // Forces a NullPointerException for a null str before scanning; the same getClass() call
        // serves as the null check throughout this class.
        str.getClass();
        int pos = startIndex;
        // The first pass only looks for the first character that needs work. When the range has no
        // '%' (and no '+' in form mode), the method ends with a plain substring and never
        // allocates a buffer.
        while (pos < endIndex) {
            char charAt = str.charAt(pos);
            if (charAt != '%' && (charAt != '+' || !isForm)) {
                pos++;
                continue;
            }
            // The untouched prefix from startIndex up to the first special character goes into the
            // buffer first; the rest of the range is then handled one code point at a time.
            Buffer buffer = new Buffer();
            buffer.writeUtf8(str, startIndex, pos);
            while (pos < endIndex) {
                int codePoint = str.codePointAt(pos);
                int lowIndex;
                // 37 is '%' and 43 is '+'. An escape is taken only when two more characters fit
                // before endIndex and Util.parseHexDigit returns something other than -1 for both. Otherwise
                // the '%' falls through and is written as a literal, so "a%z" or a trailing "%4"
                // stays as typed.
                if (codePoint == 37 && (lowIndex = pos + 2) < endIndex) {
                    int high = Util.parseHexDigit(str.charAt(pos + 1));
                    int low = Util.parseHexDigit(str.charAt(lowIndex));
                    if (high != -1 && low != -1) {
                        // The two results are combined as high * 16 + low; if Util.parseHexDigit gives 2 and
                        // 15, the value handed to the buffer is 47.
                        buffer.writeByte((high << 4) + low);
                        // '%' is a single char, so pos lands at lowIndex + 1, just past the
                        // three-character escape.
                        pos = Character.charCount(codePoint) + lowIndex;
                        continue;
                    }
                } else if (codePoint == 43 && isForm) {
                    buffer.writeByte(32);
                    pos++;
                    continue;
                }
                buffer.writeUtf8CodePoint(codePoint);
                pos += Character.charCount(codePoint);
            }
            // Reached only after the first special character has been found; the substring return
            // below is the no-change path.
            return buffer.readUtf8();
        }
        return str.substring(startIndex, endIndex);
    }

    /**
     * Returns textRange as given when it already covers a span. That holds when both ends share c
     * and differ in b. It also holds when the ends have different c, except when an unreversed
     * range has end.b 0 and start.b equal to the text length (a reversed range swaps those roles).
     * Otherwise, when textFieldState.z holds a previous range and the layout text is not empty,
     * the handle chosen by textFieldState.y is rebuilt through createHandle. With a null previous
     * range or empty text, textRange comes back unchanged.
     */
    public static final TextSelection adjustTextRange(TextSelection textRange, zf7 textFieldState) {
        cg0 layout = (cg0) textFieldState.A;
        if (textRange != null) {
            SelectionAnchor start = textRange.a;
            long startId = start.c;
            SelectionAnchor end = textRange.b;
            if (startId == end.c) {
                if (start.b != end.b) {
                    return textRange;
                }
            } else {
                boolean reversed = textRange.c;
                if ((reversed ? start : end).b != 0) {
                    return textRange;
                }
                SelectionAnchor other = reversed ? end : start;
                if (((m06) layout.e).a.a.y.length() != other.b) {
                    return textRange;
                }
            }
        }
        TextSelection previous = (TextSelection) textFieldState.z;
        String layoutText = ((m06) layout.e).a.a.y;
        if (previous != null && layoutText.length() != 0) {
            boolean isStartHandle = textFieldState.y;
            String text = ((m06) layout.e).a.a.y;
            int layoutStartOffset = layout.b;
            int length = text.length();
            boolean isReversed = false;
            // At layout.b 0 the offset from ra0.Z(0, text) is used, and the flag given to TextSelection.copy is
            // true for a start handle and false for an end handle. At the text length, ra0.a0 is
            // used and the flags swap.
            if (layoutStartOffset == 0) {
                int nextWordBoundary = ra0.Z(0, text);
                if (isStartHandle) {
                    return TextSelection.copy(textRange, createHandle(textRange.a, layout, nextWordBoundary), null, true, 2);
                }
                return TextSelection.copy(textRange, null, createHandle(textRange.b, layout, nextWordBoundary), false, 1);
            }
            if (layoutStartOffset == length) {
                int previousWordBoundary = ra0.a0(length, text);
                if (isStartHandle) {
                    return TextSelection.copy(textRange, createHandle(textRange.a, layout, previousWordBoundary), null, false, 2);
                }
                return TextSelection.copy(textRange, null, createHandle(textRange.b, layout, previousWordBoundary), true, 1);
            }
            // In between, isStartHandle XOR previous.c picks the helper. A start handle on an
            // unreversed previous range, or an end handle on a reversed one, takes ra0.a0. The
            // other two combinations take ra0.Z.
            if (previous.c) {
                isReversed = true;
            }
            int boundary;
            if (isStartHandle ^ isReversed) {
                boundary = ra0.a0(layoutStartOffset, text);
            } else {
                boundary = ra0.Z(layoutStartOffset, text);
            }
            if (isStartHandle) {
                return TextSelection.copy(textRange, createHandle(textRange.a, layout, boundary), null, isReversed, 2);
            }
            textRange = TextSelection.copy(textRange, null, createHandle(textRange.b, layout, boundary), isReversed, 1);
        }
        return textRange;
    }

    /**
     * Keeps handle.c, which adjustTextRange compares between the two ends, and replaces the offset
     * and the value that layout.e's m06 gives for that offset.
     */
    public static final SelectionAnchor createHandle(SelectionAnchor handle, cg0 layout, int offset) {
        ResolvedTextDirection boundaryInfo = ((m06) layout.e).a(offset);
        long pack = handle.c;
        return new SelectionAnchor(boundaryInfo, offset, pack);
    }

    /** Adjusts the moved selection handle, snapping it to a word boundary where needed. */
    public static final SelectionAnchor adjustCursorOffset(zf7 textFieldState, cg0 textLayoutResult, SelectionAnchor cursorOffset) {
        // sourceOffset is field b for the start handle and field c otherwise, and lineIndex takes
        // the other field. Both go into the SnappedAnchor whose value becomes the default return.
        int startOffset = textLayoutResult.c;
        int endOffset = textLayoutResult.b;
        boolean isStartHandle = textFieldState.y;
        int sourceOffset = isStartHandle ? endOffset : startOffset;
        m06 layoutInfo = (m06) textLayoutResult.e;
        int selectionStart = textLayoutResult.d;
        LineOfOffset lineProvider = new LineOfOffset(textLayoutResult, sourceOffset, (byte) 1);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy selectionStartOffset = LazyKt.lazy(mode, lineProvider);

        int lineIndex = isStartHandle ? startOffset : endOffset;
        Lazy resultHandle = LazyKt.lazy(mode,
                new SnappedAnchor(textLayoutResult, sourceOffset, lineIndex, textFieldState, selectionStartOffset));

        // Any cursorOffset whose c is not 1 gets resultHandle's value; the checks below apply only
        // when c is 1.
        if (1L != cursorOffset.c) {
            return (SelectionAnchor) resultHandle.getValue();
        }

        // A sourceOffset equal to field d leaves cursorOffset unchanged.
        if (sourceOffset == selectionStart) {
            return cursorOffset;
        }

        // When the line from layoutInfo.b.d(selectionStart) differs from the integer held in
        // selectionStartOffset, cursorOffset is dropped in favour of resultHandle's value.
        int selectionLine = layoutInfo.b.d(selectionStart);
        int cursorLine = ((Number) selectionStartOffset.getValue()).intValue();

        if (cursorLine != selectionLine) {
            return (SelectionAnchor) resultHandle.getValue();
        }

        int packedCursorOffset = cursorOffset.b;
        long cursorPosition = layoutInfo.j(packedCursorOffset);

        // A field d of -1 skips this block and goes straight to the packed-range test below.
        if (selectionStart != -1) {
            if (sourceOffset == selectionStart) {
                return textLayoutResult.b(sourceOffset);
            }

            CrossStatus crossed = CrossStatus.CROSSED;
            // The order of the two fields picks the direction: b 5 with c 2 gives CROSSED, b 2
            // with c 5 gives NOT_CROSSED, and equal values give COLLAPSED.
            CrossStatus direction = (endOffset < startOffset) ? CrossStatus.NOT_CROSSED :
                    (endOffset > startOffset) ? crossed : CrossStatus.COLLAPSED;
            boolean isCrossed = (direction == crossed);

            // isStartHandle XOR isCrossed chooses the comparison. A start handle on a crossed
            // selection, or an end handle on an uncrossed one, tests sourceOffset <=
            // selectionStart; the other two cases test >=. A true test returns
            // textLayoutResult.b(sourceOffset).
            if (isStartHandle ^ isCrossed ? sourceOffset >= selectionStart : sourceOffset <= selectionStart) {
                return textLayoutResult.b(sourceOffset);
            }
        }

        int rangeMarker = w06.c;
        // cursorPosition packs two ints, one in the high 32 bits and one in the low 32 bits. With
        // (3L << 32) | 9 and a packedCursorOffset of 5, neither matches and
        // textLayoutResult.b(sourceOffset) is returned. An offset of 3 or 9 falls through to
        // resultHandle.
        if (packedCursorOffset != (int) (cursorPosition >> 32) && packedCursorOffset != (int) (cursorPosition & 0xFFFFFFFFL)) {
            return textLayoutResult.b(sourceOffset);
        }
        return (SelectionAnchor) resultHandle.getValue();
    }

    /**
     * For the charset held in Charsets.UTF_8, the encoder is set to REPORT, so malformed or unmappable
     * input raises CharacterCodingException instead of being replaced. Every other charset goes
     * through yp.E with a fresh encoder.
     */
    public static final byte[] encodeString(String str, Charset charset) {
        try {
            str.getClass();
            charset.getClass();
            Charset utf8 = Charsets.UTF_8;
            if (charset.equals(utf8)) {
                int length = str.length();
                kn2.q(0, length, str.length());
                CharsetEncoder newEncoder = utf8.newEncoder();
                CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
                ByteBuffer encode = newEncoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(
                        codingErrorAction).encode(CharBuffer.wrap(str, 0, length));
                // CharsetEncoder.encode allocates its own output buffer, which may be larger than
                // the encoded bytes. Its backing array is returned without copying only when it
                // starts at offset 0 and its length equals remaining(); otherwise exactly
                // remaining() bytes are copied out.
                if (encode.hasArray() && encode.arrayOffset() == 0) {
                    int remaining = encode.remaining();
                    byte[] backingArray = encode.array();
                    backingArray.getClass();
                    if (remaining == backingArray.length) {
                        byte[] result = encode.array();
                        result.getClass();
                        return result;
                    }
                }
                byte[] copy = new byte[encode.remaining()];
                encode.get(copy);
                return copy;
            }
            return yp.E(charset.newEncoder(), str, 0, str.length());
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked or not, without wrapping. sneakyThrow never
            // returns normally, so the throw keyword is there only for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A TransparentObserverMutableSnapshot or TransparentObserverSnapshot whose threadId equals currentThreadId() is reused in place with its readObserver
     * cleared and returned as is. Any other snapshot is replaced by the result of Snapshots.createTransparentSnapshotWithNoParentReadObserver, on
     * which makeCurrent() is called before it is returned. writeSnapshotRecord handles the same two outcomes
     * in reverse.
     */
    public static ComposeSnapshot releaseSnapshot(ComposeSnapshot snapshot) {
        if (snapshot instanceof TransparentObserverMutableSnapshot && ((TransparentObserverMutableSnapshot) snapshot).threadId == Thread_jvmKt.currentThreadId()) {
            ((TransparentObserverMutableSnapshot) snapshot).readObserver = null;
            return snapshot;
        } else if (snapshot instanceof TransparentObserverSnapshot && ((TransparentObserverSnapshot) snapshot).threadId == Thread_jvmKt.currentThreadId()) {
            ((TransparentObserverSnapshot) snapshot).readObserver = null;
            return snapshot;
        } else {
            ComposeSnapshot snapshot2 = Snapshots.createTransparentSnapshotWithNoParentReadObserver(snapshot, null, false);
            snapshot2.makeCurrent();
            return snapshot2;
        }
    }

    /**
     * Same read withSnapshot starts from; a null result is treated there as having nothing
     * current.
     */
    public static ComposeSnapshot getCurrentSnapshot() {
        return Snapshots.threadSnapshot.get();
    }

    /**
     * Runs [block] with the given read observer, reusing the current transparent snapshot when
     * possible and otherwise entering a new snapshot for the duration of the block.
     */
    public static Object withSnapshot(sa1 readObserver, n32 block) {
        ComposeSnapshot current = Snapshots.threadSnapshot.get();
        // Taken for every current value except a TransparentObserverMutableSnapshot whose threadId equals currentThreadId(); only that case
        // reaches the last branch.
        if (!(current instanceof TransparentObserverMutableSnapshot) || ((TransparentObserverMutableSnapshot) current).threadId != Thread_jvmKt.currentThreadId()) {
            // A non-null current that is not a MutableSnapshot yields the snapshot through
            // current.takeNestedSnapshot(readObserver). A null or MutableSnapshot current gets a fresh TransparentObserverMutableSnapshot with that MutableSnapshot, or
            // null, as its first argument.
            if (current != null && !(current instanceof MutableSnapshot)) {
                ComposeSnapshot snapshot = current.takeNestedSnapshot(readObserver);
                try {
                    ComposeSnapshot previous = snapshot.makeCurrent();
                    try {
                        // The inner finally puts previous back through ComposeSnapshot.restoreCurrent before the outer
                        // finally calls dispose() on the temporary snapshot. That order holds even when
                        // block throws.
                        return block.m();
                    } finally {
                        ComposeSnapshot.restoreCurrent(previous);
                    }
                } finally {
                    snapshot.dispose();
                }
            } else {
                ComposeSnapshot snapshot = new TransparentObserverMutableSnapshot(current instanceof MutableSnapshot ? (MutableSnapshot) current : null, readObserver, null, true, false);
                try {
                    ComposeSnapshot previous = snapshot.makeCurrent();
                    try {
                        return block.m();
                    } finally {
                        ComposeSnapshot.restoreCurrent(previous);
                    }
                } finally {
                    snapshot.dispose();
                }
            }
        } else {
            TransparentObserverMutableSnapshot transparent = (TransparentObserverMutableSnapshot) current;
            q32 previousRead = transparent.readObserver;
            q32 previousWrite = transparent.writeObserver;
            // readObserver is replaced by Snapshots.mergedReadObserver's combination of readObserver and the old observer. Both
            // fields are restored in finally, so nested calls unwind in reverse order even on an
            // exception.
            try {
                ((TransparentObserverMutableSnapshot) current).readObserver = Snapshots.mergedReadObserver(readObserver, previousRead, true);
                ((TransparentObserverMutableSnapshot) current).writeObserver = previousWrite;
                return block.m();
            } finally {
                transparent.readObserver = previousRead;
                transparent.writeObserver = previousWrite;
            }
        }
    }

    /**
     * Reverses releaseSnapshot. When both arguments are the same object, readObserver goes back
     * into the readObserver of a TransparentObserverMutableSnapshot or TransparentObserverSnapshot, and any other type is passed to ErrorMessages.fail with a message. When
     * they differ, oldCurrentSnapshot is reinstated through ComposeSnapshot.restoreCurrent and then dispose() is called on
     * snapshot.
     */
    public static void writeSnapshotRecord(ComposeSnapshot oldCurrentSnapshot, ComposeSnapshot snapshot, q32 readObserver) {
        if (oldCurrentSnapshot == snapshot) {
            if (oldCurrentSnapshot instanceof TransparentObserverMutableSnapshot) {
                ((TransparentObserverMutableSnapshot) oldCurrentSnapshot).readObserver = readObserver;
                return;
            } else if (oldCurrentSnapshot instanceof TransparentObserverSnapshot) {
                ((TransparentObserverSnapshot) oldCurrentSnapshot).readObserver = readObserver;
                return;
            } else {
                ErrorMessages.fail(oldCurrentSnapshot, "Non-transparent snapshot was reused: ");
                return;
            }
        }
        snapshot.getClass();
        ComposeSnapshot.restoreCurrent(oldCurrentSnapshot);
        snapshot.dispose();
    }

    /**
     * The checks run in order. When w holds, the result is true even if K0 also holds, and K0
     * alone gives false. While typeCheckerState.b is set, a0 runs on typeSymbol before the final
     * m0 test on H(typeSymbol).
     */
    public static boolean isAssignable(o86 typeCheckerState, z35 typeSymbol, r86 typeConstructor) {
        aa6 typeChecker = typeCheckerState.c;
        if (typeChecker.w(typeSymbol)) {
            return true;
        }
        if (typeChecker.K0(typeSymbol)) {
            return false;
        }
        if (typeCheckerState.b) {
            typeChecker.a0(typeSymbol);
        }
        return typeChecker.m0(typeChecker.H(typeSymbol), typeConstructor);
    }

    /**
     * Searches from typeSymbol for any symbol where x holds and K0 does not, or where N holds. The
     * deque g and set h belong to typeCheckerState, so b() runs before they are used and a() runs
     * on both later exits. The start symbol is tested before b(), so that early return needs no
     * a().
     */
    public static boolean hasReachableNode(o86 typeCheckerState, z35 typeSymbol, ux5 typeMode) {
        ux5 none = n86.c;
        typeCheckerState.getClass();
        typeSymbol.getClass();
        aa6 typeChecker = typeCheckerState.c;
        if ((typeChecker.x(typeSymbol) && !typeChecker.K0(typeSymbol)) || typeChecker.N(typeSymbol)) {
            return true;
        }
        typeCheckerState.b();
        ArrayDeque arrayDeque = typeCheckerState.g;
        arrayDeque.getClass();
        ml5 visited = typeCheckerState.h;
        visited.getClass();
        // push places the start at the head, supertypes are appended at the tail with add, and pop
        // takes from the head. Symbols are therefore examined breadth-first, in the order they
        // were found.
        arrayDeque.push(typeSymbol);

        while (!arrayDeque.isEmpty()) {
            z35 pop = (z35) arrayDeque.pop();
            pop.getClass();

            // The visited set stops cycles: a symbol already in h is popped and dropped without
            // being expanded.
            if (visited.add(pop)) {
                ux5 policy;
                // A popped symbol for which K0 holds is not expanded. When typeMode itself equals
                // n86.c, no symbol is expanded at all, so the search returns false after popping
                // only the start.
                if (typeChecker.K0(pop)) {
                    policy = none;
                } else {
                    policy = typeMode;
                }

                if (policy.equals(none)) {
                    policy = null;
                }

                if (policy == null) {
                    continue;
                }

                for (r43 supertype : (Collection<r43>) typeChecker.E(typeChecker.H(pop))) {
                    // Each supertype is mapped through the policy and tested as soon as it is
                    // produced, so a match returns before that symbol is ever popped.
                    z35 baseTypeSymbol = policy.f(typeCheckerState, supertype);

                    if ((typeChecker.x(baseTypeSymbol) && !typeChecker.K0(baseTypeSymbol)) || typeChecker.N(baseTypeSymbol)) {
                        typeCheckerState.a();
                        return true;
                    }

                    arrayDeque.add(baseTypeSymbol);
                }
            }
        }

        typeCheckerState.a();
        return false;
    }

    /**
     * Does nothing unless the node, seen as a Modifier.Node, is attached.
     */
    public static final void invalidateLayout(DelegatableNode layoutNode) {
        if (((Modifier.Node) layoutNode).getNode().isAttached()) {
            DelegatableNodes.requireCoordinator(layoutNode, 1).e1();
        }
    }

    /**
     * Uses two consecutive slots. The first holds the TextToolbarProvider built from the current View and block; it
     * is rebuilt when g reports true for the View or the slot still holds the empty marker, so a
     * new block alone does not rebuild it. The second holds a TextToolbarDisposer around that TextToolbarProvider, rebuilt when i
     * reports true for it, and both go to ComposeCalls.disposableEffect.
     */
    public static final TextToolbarProvider rememberViewObserver(n32 block, UiComposer composer, int changed) {
        View view = (View) composer.k(AndroidCompositionLocals_androidKt.f);
        boolean viewChanged = composer.g(view);
        Object cached = composer.L();
        Object empty = Composer.Companion.getEmpty();
        if (viewChanged || cached == empty) {
            cached = new TextToolbarProvider(view, null, block);
            composer.i0(cached);
        }
        TextToolbarProvider observer = (TextToolbarProvider) cached;
        boolean observerChanged = composer.i(observer);
        Object callback = composer.L();
        if (observerChanged || callback == empty) {
            callback = new TextToolbarDisposer(observer, (byte) 3);
            composer.i0(callback);
        }
        ComposeCalls.disposableEffect(observer, (q32) callback, composer);
        return observer;
    }

    /**
     * True only when str.charAt(i) is '%', Util.parseHexDigit gives something other than -1 for the next two
     * characters, and i + 2 is strictly below i2. For "%41" at i 0, i2 must be at least 3.
     */
    public static final boolean isPercentEncodedAt(int i, int i2, String str) {
        str.getClass();
        int i3 = i + 2;
        return i3 < i2 && str.charAt(i) == '%' && Util.parseHexDigit(str.charAt(i + 1)) != -1 && Util.parseHexDigit(str.charAt(i3)) != -1;
    }

    /**
     * Looks up entry i in nameResolver and hands the string to z14.d, the same type
     * nameFromAccessor builds with z14.e.
     */
    public static final z14 parseUrlString(a24 nameResolver, int i) {
        nameResolver.getClass();
        return z14.d(nameResolver.getString(i));
    }

    /**
     * The lookup key is the string form of packageName, a dot, and relativeName; if packageName
     * prints as a.b and relativeName is X, the key is "a.b.X". When packageName.a.c() is true, the
     * package part is dropped. A null from S gives null; otherwise the x field of the result is
     * returned as a jz4.
     */
    public static final jz4 findClassBinary(e72 moduleResolver, og0 classId, vv3 mapper) {
        classId.getClass();
        mapper.getClass();
        String relativeName = StringsKt.replace(classId.b.a.a, '.', '$', false);
        x12 packageName = classId.a;
        nq6 classData = moduleResolver.S(!packageName.a.c() ? packageName + "." + relativeName : relativeName);
        if (classData != null) {
            return (jz4) classData.x;
        }
        return null;
    }

    /**
     * Bit 1 of i replaces charset with Charsets.UTF_8, so whatever charset the caller passes is then
     * ignored. Text in that charset goes through l86.c, and any other charset gets a new decoder
     * for ft6.g0.
     */
    public static String readText(en5 source, Charset charset, int i) {
        if ((i & 1) != 0) {
            charset = Charsets.UTF_8;
        }
        source.getClass();
        charset.getClass();
        if (charset.equals(Charsets.UTF_8)) {
            return l86.c(source);
        }
        return ft6.g0(charset.newDecoder(), source);
    }

    /**
     * Returns false for the eight connection-level names listed, matched case-insensitively, and
     * true for everything else: "keep-alive" gives false and "Cache-Control" gives true.
     * mergeHeaders uses this to decide which headers the network side may replace.
     */
    public static boolean isEndToEndHeader(String str) {
        return (("Connection".equalsIgnoreCase(str) || "Keep-Alive".equalsIgnoreCase(str)) || "Proxy-Authenticate".equalsIgnoreCase(str)) ||
                "Proxy-Authorization".equalsIgnoreCase(str) || "TE".equalsIgnoreCase(str) || "Trailers".equalsIgnoreCase(str) ||
                "Transfer-Encoding".equalsIgnoreCase(str) || "Upgrade".equalsIgnoreCase(str) ? false : true;
    }

    /**
     * Builds a flat name, value, name, value list, sized for ten pairs at first. From the cached
     * side, Warning entries for which StringsKt.startsWith(value, "1", false) holds are dropped, as are
     * end-to-end headers the network also sends. Content-Length, Content-Encoding and Content-Type
     * are the exception and are always kept from the cache.
     */
    public static ya2 mergeHeaders(ya2 cachedHeaders, ya2 networkHeaders) {
        ArrayList arrayList = new ArrayList(20);
        int size = cachedHeaders.size();
        for (int i = 0; i < size; i++) {
            String name = cy5.d(cachedHeaders, i);
            String value = cy5.f(cachedHeaders, i);
            if ("Warning".equalsIgnoreCase(name)) {
                if (StringsKt.startsWith(value, "1", false)) continue;
            }
            if (!"Content-Length".equalsIgnoreCase(name) && !"Content-Encoding".equalsIgnoreCase(name) &&
                    !"Content-Type".equalsIgnoreCase(name) && isEndToEndHeader(name) && networkHeaders.c(name) != null) {
                continue;
            }
            cy5.h(name);
            arrayList.add(name);
            arrayList.add(StringsKt.trim(value).toString());
        }

        // Then the network's end-to-end headers are added, skipping the three Content-* names, so
        // connection-level headers come only from the cache. Cached ETag a and Content-Type x
        // merged with network ETag b and Content-Type y give Content-Type x followed by ETag b.
        int size2 = networkHeaders.size();
        for (int i = 0; i < size2; i++) {
            String name = cy5.d(networkHeaders, i);
            if (!"Content-Length".equalsIgnoreCase(name) && !"Content-Encoding".equalsIgnoreCase(name) &&
                    !"Content-Type".equalsIgnoreCase(name) && isEndToEndHeader(name)) {
                String value = cy5.f(networkHeaders, i);
                cy5.h(name);
                arrayList.add(name);
                arrayList.add(StringsKt.trim(value).toString());
            }
        }
        return new ya2((String[]) arrayList.toArray(new String[0]));
    }

    /**
     * Works only for an hc instance; any other yr0 causes a ClassCastException. The contents of
     * its b collection are copied into a new array.
     */
    public static final String[] toStringArray(yr0 list) {
        list.getClass();
        return (String[]) ((Collection) ((hc) list).b).toArray(new String[0]);
    }

    /**
     * Returns true only when every field of the header from z() checks out against streamInfo and
     * the checksum matches; any mismatch or unparsable number gives false. packetData's position
     * on entry marks where the checksummed bytes begin.
     */
    public static boolean readSampleEntry(pd4 packetData, FlacStreamInfo streamInfo, int expectedSync, FlacSampleNumber sampleResult) {
        int frameStart = packetData.b;
        long header = packetData.z();
        // The bits above bit 15 must equal expectedSync, and the lowest of them flags a variable
        // block size. Below them, bits 12–15 hold the block-size key, 8–11 the sample-rate key,
        // 4–7 the channel key and 1–3 the bits key. Bit 0 is a reserved bit that must be 0. Low
        // bits 0x6918 give keys 6, 9, 1 and 4.
        long sync = header >>> 16;
        if (sync == expectedSync) {
            boolean variableBlockSize = (sync & 1L) == 1L;
            int blockSizeKey = (int) (header >> 12 & 0xfL);
            int sampleRateKey = (int) (header >> 8 & 0xfL);
            int channelKey = (int) (header >> 4 & 0xfL);
            int bitsKey = (int) (header >> 1 & 7L);
            boolean reservedBit = (header & 1L) == 1L;
            // Channel keys 0–7 must equal streamInfo.g - 1, keys 8–10 need streamInfo.g to be 2,
            // and 11–15 fail. A bits key of 0 accepts any streamInfo.i.
            if ((channelKey <= 7 ? channelKey == streamInfo.g - 1 : channelKey <= 10 && streamInfo.g == 2)
                    && (bitsKey == 0 || bitsKey == streamInfo.i) && !reservedBit) {
                long number;
                try {
                    number = packetData.E();
                } catch (NumberFormatException numberFormatException) {
                    return false;
                }
                // With a fixed block size the number counts blocks and is multiplied by
                // streamInfo.b, so 3 blocks of 4096 give 12288. A variable block size stores the
                // number as is.
                sampleResult.a = !variableBlockSize ? number * streamInfo.b : number;
                int boxSize = getBoxSize(blockSizeKey, packetData);
                // getBoxSize can read further from packetData, so its call must stay after E(). A
                // size of -1, or one above streamInfo.b, rejects the frame.
                if (boxSize != -1 && boxSize <= streamInfo.b) {
                    int sampleRate = streamInfo.e;
                    // Rate key 0 skips the check, and keys 1–11 must equal streamInfo.f. The
                    // remaining keys compare against streamInfo.e: 12 uses x() * 1000, 13 uses
                    // D(), and 14 uses D() * 10, so 4410 under key 14 matches 44100. Key 15 fails.
                    if (sampleRateKey != 0) {
                        if (sampleRateKey <= 11) {
                            if (sampleRateKey != streamInfo.f) {
                                return false;
                            }
                        } else if (sampleRateKey == 12) {
                            if (packetData.x() * 1000 != sampleRate) {
                                return false;
                            }
                        } else {
                            if (sampleRateKey > 14) {
                                return false;
                            }
                            int rate = packetData.D();
                            if ((sampleRateKey == 14 ? rate * 10 : rate) != sampleRate) {
                                return false;
                            }
                        }
                    }
                    int expectedCrc = packetData.x();
                    int position = packetData.b;
                    byte[] bytes = packetData.a;
                    // The checksum runs from the entry position up to position - 1, leaving out
                    // the last byte consumed. Precedence makes each step crc ^ (byte & 0xff), and
                    // that result indexes re6.j.
                    int crcEnd = position - 1;
                    int crc = 0;
                    for (; frameStart < crcEnd; frameStart++) {
                        crc = re6.j[crc ^ bytes[frameStart] & 0xff];
                    }
                    String utilName = re6.a;
                    if (expectedCrc == crc) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keys 1–5 and 8–15 give fixed sizes: 1 gives 192, 2–5 give 576 shifted left by key - 2 (576,
     * 1152, 2304, 4608), and 8–15 give 256 shifted left by key - 8 (256 up to 32768). Keys 6 and 7
     * take their size from packetData plus 1. Key 0 gives -1.
     */
    public static int getBoxSize(int i, pd4 packetData) {
        switch (i) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (i - 2);
            case 6:
                return packetData.x() + 1;
            case 7:
                return packetData.D() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (i - 8);
            default:
                return -1;
        }
    }

    /**
     * Walks next links from start and returns the first segment whose d is at least id and whose
     * c() is false, or closedSentinel if a link holds it. Missing segments are appended one at a
     * time, each with d one above its predecessor, so seeking 6 from a tail at 4 creates 5 and
     * then 6.
     */
    public static final Object findOrCreateSegment(na5 start, long id, b42 createSegment) {
        while (true) {
            na5 current = start;
            while (true) {
                if (current.d >= id && !current.c()) {
                    return current;
                }
                // Links are read with a volatile Unsafe read at field offset zo0.a, so segments
                // appended by other threads are seen.
                Object next = xm.a.getObjectVolatile(current, zo0.a);
                dd7 closed = AppUtils.closedSentinel;
                if (next == closed) {
                    return closed;
                }
                start = (na5) (zo0) next;
                if (start != null) {
                    break;
                }
                // The new segment is built before the compare-and-swap. If another thread links a
                // segment first, the do-while ends, this one is discarded, and the walk goes on
                // through the other thread's link.
                na5 created = (na5) createSegment.J(current.d + 1L, current);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = xm.a;
                    offset = zo0.a;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // After a successful link, d() is called on current when its c() is true,
                        // and the walk then moves onto the new segment.
                        if (current.c()) {
                            current.d();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    /**
     * modifier.d is always called; a false condition passes Modifier.Companion, the value the UI functions
     * below start their chains from.
     */
    public static final Modifier thenIf(Modifier modifier, boolean condition, MutableInteractionSource element) {
        return modifier.then(condition ? new HoverableElement(element) : Modifier.Companion);
    }

    public static final og0 getClassId(a24 nameResolver, int index) {
        nameResolver.getClass();
        return ra0.b0(nameResolver.a(index), nameResolver.b(index));
    }

    /**
     * Returns null when methodName.y is set, when StringsKt.startsWith rejects identifier for prefix, when
     * identifier is exactly the prefix, or when the next character lies in 'a' to 'z' ('{' follows
     * 'z'). With prefix "get", "getvalue" gives null and "getValue" continues. Bit 4 of mask turns
     * on decapitalizing, and bit 8 discards addPrefix.
     */
    public static z14 nameFromAccessor(z14 methodName, String prefix, String addPrefix, int mask) {
        boolean decapitalize = (mask & 4) != 0;
        if ((mask & 8) != 0) {
            addPrefix = null;
        }
        if (!methodName.y) {
            String identifier = methodName.c();
            if (StringsKt.startsWith(identifier, prefix, false) && identifier.length() != prefix.length()) {
                char next = identifier.charAt(prefix.length());
                if ('a' > next || next >= '{') {
                    if (addPrefix != null) {
                        // A non-null addPrefix takes precedence over decapitalizing. Its
                        // concatenation with StringsKt.removePrefix(identifier, prefix) is returned without the
                        // z14.f check.
                        return z14.e(addPrefix.concat(StringsKt.removePrefix(identifier, prefix)));
                    }
                    if (!decapitalize) {
                        return methodName;
                    }
                    String name = StringsKt.removePrefix(identifier, prefix);
                    // When h96.A holds at indices 0 and 1, the loop finds the first index where it
                    // fails. If that index is 4, end is 3, so h96.a0 is applied to the first three
                    // characters and the rest is appended from index 3. If it never fails, the
                    // whole name goes through h96.a0.
                    if (name.length() != 0 && h96.A(0, name)) {
                        if (name.length() != 1 && h96.A(1, name)) {
                            Iterator iterator = new ao2(0, name.length() - 1, 1).iterator();
                            Object index;
                            do {
                                zn2 range = (zn2) iterator;
                                if (!range.z) {
                                    index = null;
                                    break;
                                }
                                index = range.next();
                            } while (h96.A(((Number) index).intValue(), name));
                            Integer firstLower = (Integer) index;
                            if (firstLower != null) {
                                int end = firstLower.intValue() - 1;
                                name = h96.a0(name.substring(0, end)).concat(name.substring(end));
                            } else {
                                name = h96.a0(name);
                            }
                        } else if (name.length() != 0) {
                            char first = name.charAt(0);
                            if ('A' <= first && first < '[') {
                                name = Character.toLowerCase(first) + name.substring(1);
                            }
                        }
                    }
                    // The name is returned only if z14.f accepts it; otherwise the method falls
                    // through to null.
                    if (z14.f(name)) {
                        return z14.e(name);
                    }
                }
            }
        }
        return null;
    }

    public static final void achievementsSection(Translator translations, Set completedLessons, boolean signedIn, AchievementSource refreshKey,
                                                 UiComposer composer, int changed) {
        Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        composer.Z(1239278609);
        // Each tracked argument adds one of two bits: translations 4 or 2, completedLessons 32 or
        // 16, signedIn 256 or 128, refreshKey 2048 or 1024. 0x493 keeps bit 0 and those pairs.
        // 1170 is 2 + 16 + 128 + 1024, so O gets false as its second argument only when all four
        // took the lower choice.
        int dirty = changed | (composer.i(translations) ? 4 : 2) | (composer.g(completedLessons) ? 32 : 16)
                | (composer.h(signedIn) ? 256 : 128) | (composer.i(refreshKey) ? 2048 : 1024);
        UpdateScope restartScope;
        AchievementsSectionRestart restart;
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Palette colors = (Palette) composer.k(ThemeLocals.COLORS);
            Object cached = composer.L();
            Object empty = Composer.Companion.getEmpty();
            // The catalog starts as an empty AchievementCatalog and the progress map as MapsKt.emptyMap(). Both are created
            // when their slot holds the empty marker and reused on later passes.
            if (cached == empty) {
                cached = States.mutableStateOf(new AchievementCatalog());
                composer.i0(cached);
            }
            MutableState catalogState = (MutableState) cached;
            Object cachedProgress = composer.L();
            Map noArgs = MapsKt.emptyMap();
            if (cachedProgress == empty) {
                cachedProgress = States.mutableStateOf(noArgs);
                composer.i0(cachedProgress);
            }
            MutableState progressState = (MutableState) cachedProgress;
            // The CatalogLoadEffect object is rebuilt when refreshKey's slot reads 2048 or i(refreshKey) is true,
            // and ComposeCalls.launchedEffect gets refreshKey with it. The MetricsLoadEffect object follows signedIn the same way.
            boolean keyChanged = (dirty & 0x1c00) == 2048 || composer.i(refreshKey);
            Object loadEffect = composer.L();
            if (keyChanged || loadEffect == empty) {
                loadEffect = new CatalogLoadEffect(refreshKey, catalogState, null, (byte) 1);
                composer.i0(loadEffect);
            }
            b42 loadBlock = (b42) loadEffect;
            int companionValue = AchievementSource.d;
            ComposeCalls.launchedEffect(loadBlock, composer, refreshKey);
            Boolean signedInKey = signedIn;
            boolean signedInChanged = (dirty & 0x380) == 256;
            Object progressEffect = composer.L();
            if (signedInChanged || progressEffect == empty) {
                progressEffect = new MetricsLoadEffect(signedIn, progressState, null);
                composer.i0(progressEffect);
            }
            ComposeCalls.launchedEffect((b42) progressEffect, composer, signedInKey);
            // While the catalog's d list is empty nothing is laid out: the restart object (variant
            // 0) is stored and the method returns before any node is opened.
            if (((AchievementCatalog) catalogState.getValue()).achievements.isEmpty()) {
                restartScope = composer.s();
                if (restartScope != null) {
                    restart = new AchievementsSectionRestart(translations, completedLessons, signedIn, refreshKey, changed, (byte) 0);
                    restartScope.d = restart;
                    return;
                }
                return;
            }
            AchievementCalculator calculator = AchievementCalculator.instance;
            ArrayList progress = AchievementCalculator.progressOf((AchievementCatalog) catalogState.getValue(), (Map) progressState.getValue(), completedLessons, SetsKt.emptySet());
            AchievementSummary summary = AchievementCalculator.summaryOf(progress);
            ArrayList inProgress = new ArrayList<>();
            // Only entries not yet complete and with a fraction above 0 count as in progress; they are then
            // ordered by the InProgressOrder comparator.
            for (Object item : progress) {
                AchievementProgress entry = (AchievementProgress) item;
                if (!entry.done && entry.fraction > 0.0F) {
                    inProgress.add(item);
                }
            }
            List sorted = CollectionsKt.sortedWith(inProgress, new InProgressOrder((byte) 8));
            Iterable shown;
            // At most four cards appear. With four or more in progress, the first four sorted ones
            // are shown. Otherwise they are topped up with other unfinished entries whose achievement id is
            // not already present, in AchievementCalculator's order; two in progress and five untouched give those
            // two plus the first two untouched. Completed entries are never shown here.
            if (sorted.size() >= 4) {
                shown = CollectionsKt.take(sorted, 4);
            } else {
                ArrayList ids = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sorted, 10));
                Iterator iterator = sorted.iterator();
                while (iterator.hasNext()) {
                    ids.add(((AchievementProgress) iterator.next()).achievement.id);
                }
                Set idSet = CollectionsKt.toSet(ids);
                ArrayList remaining = new ArrayList<>();
                for (Object item : progress) {
                    AchievementProgress entry = (AchievementProgress) item;
                    if (!entry.done && !idSet.contains(entry.achievement.id)) {
                        remaining.add(item);
                    }
                }
                shown = CollectionsKt.take(CollectionsKt.plus(sorted, remaining), 4);
            }
            // Throughout this function each node opened by b0 is closed by a later q(true), and
            // each X group by q(false). Keep that pairing intact when adding or removing branches,
            // or the nesting of everything after it shifts.
            MeasurePolicy columnPolicy = Layouts.columnPolicy(new LayoutSpec(10.0F, true, new SpacingAlignment((byte) 5)), start, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = ComposeModifiers.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            boolean inserting = composer.S;
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.l(constructor);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, locals);
            Updater.setKeyHash(keyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, materialized);
            ProfileParts.sectionHeader(translations.translate("nav.Achievements", noArgs), null, ComposableLambdas.composableLambda(-16551015, new SummaryContent(summary, colors, (byte) 21), composer),
                    composer, 384, 2);
            composer.X(-390483908);
            for (AchievementProgress entry : (Iterable<AchievementProgress>) shown) {
                Modifier card = withBackground(SizeKt.fillMaxWidth(modifier, 1.0F), RoundShapes.rounded(14.0F));
                long cardColor = colors.c;
                Shape rectShape = RectangleShapeKt.getRectangleShape();
                Modifier padded = Paddings.all(Decorations.background(card, cardColor, rectShape), 10.0F);
                boolean completed = entry.done;
                AchievementInfo achievement = entry.achievement;
                int target = achievement.target;
                Modifier rowModifier = Graphics.alpha(padded, completed ? 1.0F : 0.78F);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
                MeasurePolicy rowPolicy = Layouts.rowPolicy(rowArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposeModifiers.materialize(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                composer.b0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.l0();
                }
                Updater.set(setMeasurePolicy, composer, rowPolicy);
                Updater.set(setLocals, composer, rowLocals);
                Updater.setKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
                Updater.set(setModifier, composer, rowMaterialized);
                // The icon path puts achievement.id between the achievements folder prefix and the
                // .webp suffix via rt0.i.
                ProfileParts.assetImage(rt0.i("/academy/ds/achievements/", achievement.id, ".webp"), null, 40, null, null, composer, 432, 56);
                Modifier textPadding = Paddings.symmetric$default(modifier, 11.0F, 0.0F, 2);
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                Modifier textModifier = textPadding.then(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                MeasurePolicy textPolicy = Layouts.columnPolicy(new LayoutSpec(2.0F, true, new SpacingAlignment((byte) 5)), start, composer, 6);
                int textKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ComposeModifiers.materialize(composer, textModifier);
                composer.b0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.l0();
                }
                Updater.set(setMeasurePolicy, composer, textPolicy);
                Updater.set(setLocals, composer, textLocals);
                Updater.setKeyHash(textKeyHash, composer, setCompositeKeyHash, composer);
                Updater.set(setModifier, composer, textMaterialized);
                String title = achievement.title;
                long titleColor = colors.s;
                long titleSize = TextUnitKt.getSp(13);
                FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                MaterialText.text(title, null, titleColor, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058);
                MaterialText.text(achievement.description, null, colors.u, TextUnitKt.getSp(11), null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer,
                        24576, 24576, 245738);
                // The progress row is built only for a target above 1 on an entry not yet
                // complete; other cards open and close an empty X group with a different key.
                if (target > 1 && !entry.done) {
                    composer.X(1651724474);
                    Modifier progressRowModifier = Paddings.sides$default(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13);
                    MeasurePolicy progressRowPolicy = Layouts.rowPolicy(rowArrangement, centerVertically, composer, 48);
                    int progressKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap progressLocals = composer.getCurrentCompositionLocalMap();
                    Modifier progressMaterialized = ComposeModifiers.materialize(composer, progressRowModifier);
                    composer.b0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.l0();
                    }
                    Updater.set(setMeasurePolicy, composer, progressRowPolicy);
                    Updater.set(setLocals, composer, progressLocals);
                    Updater.setKeyHash(progressKeyHash, composer, setCompositeKeyHash, composer);
                    Updater.set(setModifier, composer, progressMaterialized);
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Modifier trackModifier = Decorations.background(withBackground(Sizing.height(new WeightModifier(weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 4.0F),
                            RoundedCornerShapeKt.getCircleShape()), colors.q, rectShape);
                    MeasurePolicy trackPolicy = Layouts.boxPolicy(Alignment.Companion.getTopStart(), false);
                    int trackKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
                    Modifier trackMaterialized = ComposeModifiers.materialize(composer, trackModifier);
                    composer.b0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.l0();
                    }
                    Updater.set(setMeasurePolicy, composer, trackPolicy);
                    Updater.set(setLocals, composer, trackLocals);
                    Updater.setKeyHash(trackKeyHash, composer, setCompositeKeyHash, composer);
                    Updater.set(setModifier, composer, trackMaterialized);
                    float fraction = entry.fraction;
                    // A fraction below 0.02 is passed as 0.02. The count text next to the bar reads
                    // count/target, for example "3/10" for count 3 and target 10.
                    if (fraction < 0.02F) {
                        fraction = 0.02F;
                    }
                    Layouts.box(Decorations.background(withBackground(Sizing.height(SizeKt.fillMaxWidth(modifier, fraction), 4.0F), RoundedCornerShapeKt.getCircleShape()), colors.E, rectShape), composer, 0);
                    // Closes the track box. The two closes after the count text end the progress
                    // row and then its X group.
                    composer.q(true);
                    String countText = entry.count + "/" + target;
                    long countColor = colors.u;
                    long countSize = TextUnitKt.getSp(10);
                    FontWeight countWeight = FontWeight.Companion.getMedium();
                    MaterialText.text(countText, Paddings.sides$default(modifier, 6.0F, 0.0F, 0.0F, 0.0F, 14), countColor, countSize, null, countWeight, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                    composer.q(true);
                    composer.q(false);
                } else {
                    composer.X(1653063147);
                    composer.q(false);
                }
                // Closes the text column holding title, description and progress row; the xp row
                // that follows sits beside it inside the card row.
                composer.q(true);
                MeasurePolicy xpPolicy = Layouts.rowPolicy(rowArrangement, centerVertically, composer, 48);
                int xpKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap xpLocals = composer.getCurrentCompositionLocalMap();
                Modifier xpMaterialized = ComposeModifiers.materialize(composer, modifier);
                composer.b0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.l0();
                }
                Updater.set(setMeasurePolicy, composer, xpPolicy);
                Updater.set(setLocals, composer, xpLocals);
                Updater.setKeyHash(xpKeyHash, composer, setCompositeKeyHash, composer);
                Updater.set(setModifier, composer, xpMaterialized);
                ProfileParts.assetImage("/academy/ds/icons/14-xp.webp", null, 12, null, null, composer, 438, 56);
                String xpText = String.valueOf(achievement.xp);
                long xpColor = colors.y;
                long xpSize = TextUnitKt.getSp(11);
                MaterialText.text(xpText, Paddings.sides$default(modifier, 3.0F, 0.0F, 0.0F, 0.0F, 14), xpColor, xpSize, null, titleWeight, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 1597488, 0, 262056);
                composer.q(true);
                composer.q(true);
            }
            // Ends the X group around the card loop and then the outer column.
            composer.q(false);
            composer.q(true);
        } else {
            composer.R();
        }
        // Reached on both the executed and the skipped path. The stored AchievementsSectionRestart (variant 1) captures
        // the same arguments and changed, so the scope can call this function again.
        restartScope = composer.s();
        if (restartScope == null) {
            return;
        }
        restart = new AchievementsSectionRestart(translations, completedLessons, signedIn, refreshKey, changed, (byte) 1);
        restartScope.d = restart;
    }

    public static final void menuRow(String label, String iconPath, long color, n32 onClick, boolean enabled, b42 trailing,
                                     UiComposer composer, int changed, int defaults) {
        composer.Z(1226684878);
        // label, color and onClick get bit pairs, with onClick's added only when changed has no
        // bits in 0xc00. Bit 0x10 of defaults means enabled was not supplied: its slot is filled
        // with 0x6000 and it becomes true. Bit 0x20 does the same for trailing, with 0x30000 and a
        // null value.
        int dirty = (composer.g(label) ? 4 : 2) | changed | (composer.f(color) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        int dirtyAll;
        if (enabledDefault != 0) {
            dirtyAll = dirty | 0x6000;
        } else {
            dirtyAll = dirty | (composer.h(enabled) ? 16384 : 8192);
        }
        int trailingDefault = defaults & 0x20;
        b42 trailingContent;
        if (trailingDefault != 0) {
            dirtyAll |= 0x30000;
            trailingContent = trailing;
        } else if ((0x30000 & changed) == 0) {
            trailingContent = trailing;
            dirtyAll |= composer.i(trailing) ? 131072 : 65536;
        } else {
            trailingContent = trailing;
        }
        // 0x12493 covers bit 0 and six slots. 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the
        // value when every slot holds the lower choice.
        if (composer.O(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (trailingDefault != 0) {
                trailingContent = null;
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier clickable = ComposeCalls.clickable(SizeKt.fillMaxWidth(modifier, 1.0F), enabled, null, onClick, 14);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = Layouts.rowPolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, clickable);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.l(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.l0();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashBoxed = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashBoxed);
            Updater.afterKeyHash(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            if (iconPath != null) {
                composer.X(-1300874688);
                ProfileParts.assetImage(iconPath, null, 20, null, null, composer, 438, 56);
                composer.q(false);
            } else {
                composer.X(-1300797808);
                composer.q(false);
            }
            long textSize = TextUnitKt.getSp(14);
            FontWeight textWeight = FontWeight.Companion.getMedium();
            // The label starts 10 units after the icon when iconPath is given and at 0 otherwise.
            // The flags pass label's bits (0xe) and color's bits (0x380) on in the same positions.
            MaterialText.text(label, Paddings.sides$default(modifier, iconPath != null ? 10.0F : 0.0F, 0.0F, 0.0F, 0.0F, 14).then(new WeightModifier(1.0F, true)), color,
                    textSize, null, textWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    dirtyAll & 0xe | 0x186000 | dirtyAll & 0x380, 0, 262056);
            if (trailingContent == null) {
                composer.X(-1300495993);
            } else {
                composer.X(1759163834);
                // Shifting right by 15 moves trailing's slot (bits 16–18) down to bits 1–3, so a
                // trailing value of 131072 becomes 4.
                trailingContent.J(composer, dirtyAll >> 15 & 0xe);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            // Captures enabled and trailingContent after defaults were applied, so on the executed
            // path a defaulted trailing is stored as null and enabled as true.
            restartScope.d = new MenuRowRestart(label, iconPath, color, onClick, enabled, trailingContent, changed, defaults);
        }
    }

    public static final void tooltipBox(TooltipPositionProvider positionProvider, ComposableContent tooltip, TooltipState state, ComposableContent content, UiComposer composer, int changed) {
        composer.Z(-1221877520);
        int dirty;
        // Besides its own four arguments, slots are filled for the fixed values passed to the
        // helpers: Modifier.Companion, null, false, true and false, with content in the ninth slot. Bit 0x200
        // of changed makes state use i instead of g.
        if ((changed & 6) == 0) {
            dirty = (composer.g(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(tooltip) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.g(state) : composer.i(state)) ? 256 : 128;
        }
        int modifierChanged = changed & 0xc00;
        Modifier.Companion modifier = Modifier.Companion;
        if (modifierChanged == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(null) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(false) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(true) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(false) ? 8388608 : 4194304;
        }
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.i(content) ? 67108864 : 33554432) : dirty;
        // 38347922 is 0x2492492, the value when all nine slots hold the lower choice. With bit 0
        // clear, that is the only case where O gets false as its second argument.
        if (composer.O(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            Object cached = composer.L();
            Object empty = Composer.Companion.getEmpty();
            if (cached == empty) {
                // The CoroutineScope from ComposeCalls.rememberCoroutineScope and the anchor flag, which starts false, are created once per
                // slot. The flag reaches both tooltipAnchor and tooltipTrigger, while CoroutineScope goes
                // only to tooltipAnchor.
                cached = ComposeCalls.rememberCoroutineScope(composer);
                composer.i0(cached);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cached;
            Object cachedAnchor = composer.L();
            if (cachedAnchor == empty) {
                cachedAnchor = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedAnchor);
            }
            MutableState anchorState = (MutableState) cachedAnchor;
            MeasurePolicy boxPolicy = Layouts.boxPolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = ComposeCalls.currentCompositeKeyHash(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.l(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.l0();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when S is true or when Intrinsics.areEqual reports false for the stored
            // value.
            if (composer.S || !Intrinsics.areEqual(composer.L(), keyHash)) {
                Updater.applyKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The anchor part is composed only while state.isVisible() is true; otherwise an empty X group
            // with another key takes its place.
            if (state.isVisible()) {
                composer.X(-1891243071);
                // Each shift moves a 3-bit slot of dirtyAll to where tooltipAnchor reads the same
                // argument. tooltip's slot (0x70) shifted left by 15 lands on 0x380000, and
                // state's slot (0x380) shifted right by 3 lands on 0x70.
                tooltipAnchor(positionProvider, state, coroutineScope, false, anchorState, tooltip, composer,
                        dirtyAll & 0xe | 0x30000 | dirtyAll >> 3 & 0x70 | dirtyAll >> 6 & 0x380 | dirtyAll << 15 & 0x380000);
                composer.q(false);
            } else {
                composer.X(-1890863476);
                composer.q(false);
            }
            // Same remapping for tooltipTrigger. Content's slot (bits 25–27) shifted right by 9
            // becomes 0x70000, and the fixed true at bits 19–21 shifted right by 18 becomes its
            // first slot.
            tooltipTrigger(state, anchorState, content, composer,
                    dirtyAll >> 18 & 0xe | 0x180 | dirtyAll >> 3 & 0x70 | dirtyAll >> 12 & 0x1c00 | 0xe000 & dirtyAll << 3
                            | dirtyAll >> 9 & 0x70000);
            composer.q(true);
            // The TooltipDisposer object is rebuilt when state's slot reads 256, or when bit 0x200 is set and
            // i(state) is true; ComposeCalls.disposableEffect receives it with state.
            boolean stateChanged = (dirtyAll & 0x380) == 256 || (dirtyAll & 0x200) != 0 && composer.i(state);
            Object disposer = composer.L();
            if (stateChanged || disposer == empty) {
                disposer = new TooltipDisposer(state, (byte) 12);
                composer.i0(disposer);
            }
            ComposeCalls.disposableEffect(state, (q32) disposer, composer);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new TooltipBoxRestart(positionProvider, tooltip, state, content, changed);
        }
    }

    /**
     * Reads box headers from input and returns one of four results. null means a recognized brand
     * was found and fragmented matches what was seen. fb2.R means no recognized brand appeared.
     * zf2.P or zf2.Q means the fragment check disagrees in one direction or the other. Only the
     * first 4096 bytes, or the whole input if shorter, are searched unless one box type widens the
     * window.
     */
    public static SniffFailureKind sniffFile(ExtractorInput input, boolean fragmented, boolean acceptAv01) {
        long inputLength = input.h();
        long length = inputLength;
        // A length of 1000 gives a window of 1000; an unknown length (-1) or anything over 4096
        // gives 4096.
        int searchLength = (int) (length != -1L && inputLength <= 4096L ? inputLength : 4096L);
        pd4 buffer = new pd4(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented;
        while (true) {
            if (bytesSearched < searchLength) {
                buffer.G(8);
                // When input.d returns false the loop ends with isFragmented false.
                if (input.d(buffer.a, 0, 8, true)) {
                    long atomSize = buffer.z();
                    int atomType = buffer.j();
                    int headerSize;
                    // A size of 1 makes the header 16 bytes: the next 8 bytes are read and the
                    // size is taken from buffer.r(). A size of 0 with a known input length becomes
                    // that length minus input.e() plus the 8 header bytes already read.
                    if (atomSize == 1L) {
                        input.q(buffer.a, 8, 8);
                        buffer.I(16);
                        atomSize = buffer.r();
                        headerSize = 16;
                    } else {
                        if (atomSize == 0L) {
                            long endPosition = input.h();
                            if (endPosition != -1L) {
                                atomSize = endPosition - input.e() + 8L;
                            }
                        }
                        headerSize = 8;
                    }
                    long headerLength = headerSize;
                    // A size smaller than its own header returns bh6 variant 5 at once.
                    if (atomSize < headerLength) {
                        return new bh6((byte) 5);
                    }
                    bytesSearched += headerSize;
                    // This type is not skipped: its size widens the window, clamped to the input
                    // length, and the next header read is its first child. A window of 4096 plus a
                    // 3000-byte box in a 5000-byte input becomes 5000.
                    if (atomType == 1836019574) {
                        searchLength += (int) atomSize;
                        if (length != -1L && searchLength > inputLength) {
                            searchLength = (int) inputLength;
                        }
                        continue;
                    }
                    // The two types tested here end the search as fragmented; all others continue
                    // below, and one of them marks a good file type by itself.
                    if (atomType != 1836019558 && atomType != 1836475768) {
                        if (atomType == 1835295092) {
                            foundGoodFileType = true;
                        }
                        // A box reaching past the window stops the search as not fragmented,
                        // without its body being read.
                        if (bytesSearched + atomSize - headerLength >= searchLength) {
                            isFragmented = false;
                            break;
                        }
                        int atomDataSize = (int) (atomSize - headerLength);
                        bytesSearched += atomDataSize;
                        // For this type the body is read whole. Its first value, and unless
                        // already matched each of the buffer.a() / 4 values after K(4), go through
                        // isKnownMp4Box. A body under 8 bytes returns bh6 variant 5. A body with
                        // no known value returns a fresh sy3 immediately.
                        if (atomType == 1718909296) {
                            if (atomDataSize < 8) {
                                return new bh6((byte) 5);
                            }
                            buffer.G(atomDataSize);
                            input.q(buffer.a, 0, atomDataSize);
                            if (isKnownMp4Box(buffer.j(), acceptAv01)) {
                                foundGoodFileType = true;
                            }
                            buffer.K(4);
                            int compatibleBrandCount = buffer.a() / 4;
                            int[] compatibleBrands;
                            if (!foundGoodFileType && compatibleBrandCount > 0) {
                                compatibleBrands = new int[compatibleBrandCount];
                                for (int index = 0; index < compatibleBrandCount; index++) {
                                    if (isKnownMp4Box(compatibleBrands[index] = buffer.j(), acceptAv01)) {
                                        foundGoodFileType = true;
                                        break;
                                    }
                                }
                            } else {
                                compatibleBrands = null;
                            }
                            if (!foundGoodFileType) {
                                sy3 result = new sy3((byte) 16);
                                if (compatibleBrands != null) {
                                    if (compatibleBrands.length == 0) {
                                        zj2 emptyBrands = zj2.z;
                                        return result;
                                    }
                                    Object emptyList = zj2.z;
                                    Arrays.copyOf(compatibleBrands, compatibleBrands.length);
                                    return result;
                                }
                                zj2 noBrands = zj2.z;
                                return result;
                            }
                        } else if (atomDataSize != 0) {
                            // Bodies of all other types are passed over with input.f so the next
                            // header can be read.
                            input.f(atomDataSize);
                        }
                        continue;
                    }
                    isFragmented = true;
                    break;
                }
            }
            isFragmented = false;
            break;
        }
        // The brand check comes first, so without a known brand the fragment outcome is never
        // consulted.
        if (!foundGoodFileType) {
            return fb2.R;
        }
        if (fragmented != isFragmented) {
            if (isFragmented) {
                return zf2.P;
            }
            return zf2.Q;
        }
        return null;
    }

    /**
     * onDismiss goes through States.rememberUpdatedState, and DismissiblePopupContent receives the resulting MutableState rather than the callback
     * itself. The four tracked arguments use the same 0x493 and 1170 test as achievementsSection.
     */
    public static final void dismissiblePopup(n32 onDismiss, Modifier modifier, DismissiblePopupPositionProvider positionProvider, DismissiblePopupProperties properties, UiComposer composer,
                                              int changed) {
        composer.Z(1055276397);
        int dirty = (composer.i(onDismiss) ? 4 : 2) | changed | (composer.g(modifier) ? 32 : 16)
                | (composer.g(positionProvider) ? 256 : 128) | (composer.g(properties) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            MutableState currentOnDismiss = States.rememberUpdatedState(onDismiss, composer);
            ProfileParts.popupContent(ComposableLambdas.composableLambda(-933153643, new DismissiblePopupContent(positionProvider, modifier, properties, currentOnDismiss, (byte) 0), composer),
                    composer, 6);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new DismissiblePopupRestart(onDismiss, modifier, positionProvider, properties, changed);
        }
    }

    public static final void profileHeader(Translator translations, String displayName, int level, String avatarPath, League league,
                                           boolean signedIn, n32 onEditProfile, n32 onOpenSettings, UiComposer composer, int changed) {
        composer.Z(-1519077867);
        // Six arguments are tracked. onEditProfile and onOpenSettings add no bits here, yet the
        // mask 0x492493 covers eight slots, so their slots come only from the caller's changed.
        // 4793490 is 0x492492, every slot at its lower choice.
        int dirty = changed | (composer.i(translations) ? 4 : 2) | (composer.g(displayName) ? 32 : 16)
                | (composer.e(level) ? 256 : 128) | (composer.g(avatarPath) ? 2048 : 1024)
                | (composer.g(league) ? 16384 : 8192) | (composer.h(signedIn) ? 131072 : 65536);
        if (composer.O(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Palette colors = (Palette) composer.k(ThemeLocals.COLORS);
            ProfileParts.card(null, 0.0F, 0.0F, ComposableLambdas.composableLambda(1848452902,
                    new HeaderContent(signedIn, onEditProfile, onOpenSettings, avatarPath, colors, displayName, translations, level, league),
                    composer), composer, 3072, 7);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new ProfileHeaderRestart(translations, displayName, level, avatarPath, league, signedIn, onEditProfile,
                    onOpenSettings, changed);
        }
    }

    public static final void profileScreen(ProgressViewModel viewModel, Modifier modifier, UiComposer composer, int changed) {
        viewModel.getClass();
        composer.Z(-1110607229);
        // Only viewModel is tracked. 0x30 is set in modifier's slot without any check, and
        // modifier takes no part in the layout.
        int dirty = changed | (composer.i(viewModel) ? 4 : 2) | 0x30;
        Modifier usedModifier;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // Everything below reads the ProgressState value that bm3.q derives from viewModel.getState(), and its
            // language selects the translations.
            State uiState = bm3.q(viewModel.getState(), composer);
            Palette colors = (Palette) composer.k(ThemeLocals.COLORS);
            String language = ((ProgressState) uiState.getValue()).getLanguage();
            int viewModelDirty = dirty & 0xe;
            int viewModelFlags = 8 | viewModelDirty;
            Translator translations = ProfileParts.translator(viewModel, language, composer, viewModelFlags);
            // Seven flags sit in consecutive slots, all starting false, and are created once. They
            // select the overlays drawn after the main column: confirmation, done notice, profile
            // editor, info, sign-in and settings. The seventh marks a confirmation in progress.
            Object cached = composer.L();
            Object empty = Composer.Companion.getEmpty();
            if (cached == empty) {
                cached = ComposeCalls.rememberCoroutineScope(composer);
                composer.i0(cached);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cached;
            Object cachedSettings = composer.L();
            if (cachedSettings == empty) {
                cachedSettings = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedSettings);
            }
            MutableState showSettings = (MutableState) cachedSettings;
            Object cachedSignIn = composer.L();
            if (cachedSignIn == empty) {
                cachedSignIn = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedSignIn);
            }
            MutableState showSignIn = (MutableState) cachedSignIn;
            Object cachedEditProfile = composer.L();
            if (cachedEditProfile == empty) {
                cachedEditProfile = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedEditProfile);
            }
            MutableState showEditProfile = (MutableState) cachedEditProfile;
            Object cachedInfo = composer.L();
            if (cachedInfo == empty) {
                cachedInfo = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedInfo);
            }
            MutableState showInfo = (MutableState) cachedInfo;
            Object cachedConfirm = composer.L();
            if (cachedConfirm == empty) {
                cachedConfirm = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedConfirm);
            }
            MutableState showConfirm = (MutableState) cachedConfirm;
            Object cachedInProgress = composer.L();
            if (cachedInProgress == empty) {
                cachedInProgress = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedInProgress);
            }
            MutableState confirmInProgress = (MutableState) cachedInProgress;
            Object cachedDone = composer.L();
            if (cachedDone == empty) {
                cachedDone = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedDone);
            }
            MutableState showDone = (MutableState) cachedDone;
            StatsDefaults statsDefaults = AccountStats.defaults;
            AccountProfile profile = ((ProgressState) uiState.getValue()).profile;
            AccountStats stats;
            // Without a profile the fixed AccountStats.none is used; with one, a missing plan or plan name
            // becomes "none".
            if (profile != null) {
                int tier = profile.tier;
                AccountInfo account = profile.account;
                int accountType = account.type;
                boolean verified = profile.verified;
                boolean premium = profile.premium;
                boolean accountFlag = account.confirmed;
                PlanInfo plan = profile.plan;
                String planName;
                if (plan == null || (planName = plan.name) == null) {
                    planName = "none";
                }
                stats = new AccountStats(tier, accountType, verified, premium, accountFlag, planName);
            } else {
                stats = AccountStats.none;
            }
            AccountProfile profileForProgress = ((ProgressState) uiState.getValue()).profile;
            ProfileProgress progress;
            if (profileForProgress != null) {
                progress = profileForProgress.progress;
            } else {
                progress = null;
            }
            List allLeagues = Leagues.all;
            Integer leagueIndex;
            if (progress != null) {
                leagueIndex = progress.leagueIndex;
            } else {
                leagueIndex = null;
            }
            // Without progress the level is 1. The league index is progress.leagueIndex when present;
            // otherwise it is level / 2 capped by CollectionsKt.getLastIndex(Leagues.all), and RangesKt.coerceIn then bounds it by 0 and
            // CollectionsKt.getLastIndex of the list. Level 7 with no leagueIndex gives 3 before those bounds.
            int level = progress != null ? progress.level : 1;
            int index = leagueIndex != null ? leagueIndex.intValue() : Math.min(CollectionsKt.getLastIndex(Leagues.all), level / 2);
            List leagues = Leagues.all;
            League league = (League) leagues.get(RangesKt.coerceIn(index, 0, CollectionsKt.getLastIndex(leagues)));
            AccountProfile profileForName = ((ProgressState) uiState.getValue()).profile;
            Map noArgs = MapsKt.emptyMap();
            String displayName;
            // The name falls back from the profile's name, to the user's c, to the translated
            // "common.you". The profile editor further down uses the same chain but ends with ""
            // instead.
            if (profileForName == null || (displayName = profileForName.name) == null) {
                UserProfile user = ((ProgressState) uiState.getValue()).getUser();
                if (user != null) {
                    displayName = user.name;
                } else {
                    displayName = null;
                }
                if (displayName == null) {
                    displayName = translations.translate("common.you", noArgs);
                }
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long background = colors.a;
            long overlayBackground = colors.a;
            Shape rectShape = RectangleShapeKt.getRectangleShape();
            Modifier rootModifier = Decorations.background(fillMaxSize, background, rectShape);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = Layouts.boxPolicy(topStart, false);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            boolean inserting = composer.S;
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.l(constructor);
            } else {
                composer.l0();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, composer, rootPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setCompositeKeyHash, composer, keyHashBoxed);
            Updater.afterKeyHash(composer);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            Modifier columnModifier = Paddings.all(ScrollModifiers.verticalScroll(fillMaxSize, ScrollModifiers.rememberScrollState(composer), true), 16.0F);
            SpacingAlignment columnSpacing = new SpacingAlignment((byte) 5);
            LayoutSpec columnArrangement = new LayoutSpec(16.0F, true, columnSpacing);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = Layouts.columnPolicy(columnArrangement, start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposeModifiers.materialize(composer, columnModifier);
            composer.b0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            Updater.setKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, columnMaterialized);
            int headerLevel = progress != null ? progress.level : 1;
            AccountProfile profileForAvatar = ((ProgressState) uiState.getValue()).profile;
            String avatarPath = profileForAvatar != null ? profileForAvatar.avatar : null;
            boolean signedIn = ((ProgressState) uiState.getValue()).signedIn;
            Object editProfileCallback = composer.L();
            if (editProfileCallback == empty) {
                editProfileCallback = new StateFlagCallback(showEditProfile, (byte) 16);
                composer.i0(editProfileCallback);
            }
            n32 onEditProfile = (n32) editProfileCallback;
            Object settingsCallback = composer.L();
            if (settingsCallback == empty) {
                settingsCallback = new StateFlagCallback(showSettings, (byte) 27);
                composer.i0(settingsCallback);
            }
            // The two callbacks are StateFlagCallback objects over showEditProfile and showSettings, created once
            // and never rebuilt.
            profileHeader(translations, displayName, headerLevel, avatarPath, league, signedIn, onEditProfile,
                    (n32) settingsCallback, composer, 14155784);
            SpacingAlignment statsSpacing = new SpacingAlignment((byte) 5);
            MeasurePolicy statsPolicy = Layouts.columnPolicy(new LayoutSpec(10.0F, true, statsSpacing), start, composer, 6);
            int statsKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap statsLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion none = Modifier.Companion;
            Modifier statsMaterialized = ComposeModifiers.materialize(composer, none);
            composer.b0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, statsPolicy);
            Updater.set(setLocals, composer, statsLocals);
            Updater.setKeyHash(statsKeyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, statsMaterialized);
            SpacingAlignment rowSpacing = new SpacingAlignment((byte) 5);
            LayoutSpec rowArrangement = new LayoutSpec(10.0F, true, rowSpacing);
            Alignment.Vertical top = Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = Layouts.rowPolicy(rowArrangement, top, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposeModifiers.materialize(composer, none);
            composer.b0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, rowLocals);
            Updater.setKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, rowMaterialized);
            j55 rowScope = j55.a;
            // Four stat cards sit in two rows: streak from progress.streak, total from progress.xp, the
            // league's b with its image, and the number of lessons in b(). Missing progress shows
            // 0.
            statCard(rowScope.a(none, 1.0F), "/academy/ds/icons/13-streak.webp", String.valueOf(progress != null ? progress.streak : 0),
                    translations.translate("profile.dayStreak", noArgs), colors.B, composer, 48);
            statCard(rowScope.a(none, 1.0F), "/academy/ds/icons/14-xp.webp", String.valueOf(progress != null ? progress.xp : 0),
                    translations.translate("profile.totalXp", noArgs), colors.y, composer, 48);
            composer.q(true);
            SpacingAlignment secondRowSpacing = new SpacingAlignment((byte) 5);
            MeasurePolicy secondRowPolicy = Layouts.rowPolicy(new LayoutSpec(10.0F, true, secondRowSpacing), top, composer, 6);
            int secondRowKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap secondRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier secondRowMaterialized = ComposeModifiers.materialize(composer, none);
            composer.b0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, secondRowPolicy);
            Updater.set(setLocals, composer, secondRowLocals);
            Updater.setKeyHash(secondRowKeyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, secondRowMaterialized);
            statCard(rowScope.a(none, 1.0F), rt0.i("/academy/ds/mascots/ui/", league.mascot, ".webp"), league.name,
                    translations.translate("rank.yourLeague", noArgs), league.color(colors.L), composer, 0);
            statCard(rowScope.a(none, 1.0F), "/academy/ds/icons/15-lessons.webp",
                    String.valueOf(((ProgressState) uiState.getValue()).completedLessons().size()), translations.translate("profile.lessons", noArgs), colors.D,
                    composer, 48);
            composer.q(true);
            composer.q(true);
            Set lessons = ((ProgressState) uiState.getValue()).completedLessons();
            boolean achievementsSignedIn = ((ProgressState) uiState.getValue()).signedIn;
            AchievementSource refreshKey = viewModel.achievementSource;
            int companionValue = AchievementSource.d;
            achievementsSection(translations, lessons, achievementsSignedIn, refreshKey, composer, 4104);
            // Signed-in users get the accountCard and progressActionCard with progress.boostsUsed and
            // progress.points, each 0 when progress is absent. Everyone else gets a card built from SignInPromptContent
            // holding showSignIn.
            if (((ProgressState) uiState.getValue()).signedIn) {
                composer.X(-1537776935);
                // viewModelDirty is 4 when viewModel's slot reported a change. Then, or when
                // i(viewModel) is true, the refresh reference is rebuilt so it targets the current
                // viewModel.
                boolean viewModelChanged = viewModelDirty == 4 || composer.i(viewModel);
                Object refresh = composer.L();
                if (viewModelChanged || refresh == empty) {
                    BoundMethodReference refreshReference = new BoundMethodReference(0, viewModel, ProgressViewModel.class, "refresh", "refresh()V", 0, (byte) 8);
                    composer.i0(refreshReference);
                    refresh = refreshReference;
                }
                n32 onRefresh = (n32) (FunctionReference) refresh;
                StatsDefaults accountDefaults = AccountStats.defaults;
                ProfileParts.accountCard(viewModel, translations, true, stats, false, onRefresh, null, composer, viewModelDirty | 0x61c8);
                progressActionCard(viewModel, translations, progress != null ? progress.boostsUsed : 0, progress != null ? progress.points : 0,
                        composer, viewModelDirty | 0x48);
                composer.q(false);
            } else {
                composer.X(-1537404687);
                ProfileParts.card(null, 14.0F, 0.0F, ComposableLambdas.composableLambda(1941026036, new SignInPromptContent((byte) 1, colors, translations, showSignIn), composer),
                        composer, 3120, 5);
                composer.q(false);
            }
            ActionsContent actions = new ActionsContent(translations, colors, coroutineScope, viewModel, showInfo, uiState, confirmInProgress,
                    showConfirm);
            State stateHolder = uiState;
            ProfileParts.card(null, 0.0F, 0.0F, ComposableLambdas.composableLambda(-1521354672, actions, composer), composer, 3072, 7);
            composer.q(true);
            if ((Boolean) showConfirm.getValue()) {
                composer.X(-479988579);
                boolean inProgress = (Boolean) confirmInProgress.getValue();
                Object dismiss = composer.L();
                if (dismiss == empty) {
                    dismiss = new DeleteDismissCallback(confirmInProgress, showConfirm, (byte) 0);
                    composer.i0(dismiss);
                }
                n32 onDismiss = (n32) dismiss;
                // Uses | so both i calls run on every pass; the DeleteConfirmCallback object is rebuilt when either
                // coroutineScope or viewModel changes.
                boolean confirmChanged = composer.i(coroutineScope) | (viewModelDirty == 4 || composer.i(viewModel));
                Object confirm = composer.L();
                if (confirmChanged || confirm == empty) {
                    confirm = new DeleteConfirmCallback(coroutineScope, confirmInProgress, viewModel, showConfirm, showDone, (byte) 7);
                    composer.i0(confirm);
                }
                ProfileParts.deleteAccountConfirm(translations, inProgress, onDismiss, (n32) confirm, composer, 392);
                composer.q(false);
            } else {
                composer.X(-479131367);
                composer.q(false);
            }
            if ((Boolean) showDone.getValue()) {
                composer.X(-431097033);
                Object close = composer.L();
                if (close == empty) {
                    close = new StateFlagCallback(showDone, (byte) 17);
                    composer.i0(close);
                }
                ProfileParts.deleteAccountFailed(translations, (n32) close, composer, 56);
            } else {
                composer.X(-479061927);
            }
            composer.q(false);
            if ((Boolean) showEditProfile.getValue()) {
                composer.X(-479034337);
                AccountProfile editProfile = ((ProgressState) stateHolder.getValue()).profile;
                String editName;
                if (editProfile == null || (editName = editProfile.name) == null) {
                    UserProfile editUser = ((ProgressState) stateHolder.getValue()).getUser();
                    if (editUser != null) {
                        editName = editUser.name;
                    } else {
                        editName = null;
                    }
                    if (editName == null) {
                        editName = "";
                    }
                }
                AccountProfile editProfileForAvatar = ((ProgressState) stateHolder.getValue()).profile;
                String editAvatar = editProfileForAvatar != null ? editProfileForAvatar.avatar : null;
                Object close = composer.L();
                if (close == empty) {
                    close = new StateFlagCallback(showEditProfile, (byte) 18);
                    composer.i0(close);
                }
                // The editor gets the name chain ending in "" and the avatar from profile.avatar, with
                // a close object created once over showEditProfile.
                ProfileParts.profileEditor(viewModel, translations, editName, editAvatar, (n32) close, composer, viewModelDirty | 0x6048);
                composer.q(false);
            } else {
                composer.X(-478794087);
                composer.q(false);
            }
            if ((Boolean) showInfo.getValue()) {
                composer.X(-431086158);
                Object close = composer.L();
                if (close == empty) {
                    close = new StateFlagCallback(showInfo, (byte) 19);
                    composer.i0(close);
                }
                ProfileParts.connectionInfo(translations, (n32) close, composer, 56);
            } else {
                composer.X(-478729607);
            }
            composer.q(false);
            if ((Boolean) showSignIn.getValue()) {
                composer.X(-478694081);
                Object dismiss = composer.L();
                if (dismiss == empty) {
                    dismiss = new StateFlagCallback(showSignIn, (byte) 20);
                    composer.i0(dismiss);
                }
                // The sign-in and settings overlays each start with nv0.G over their own flag,
                // then fill the screen with a box on colors.a, the same color as the root
                // background.
                nv0.G(false, (n32) dismiss, composer, 48);
                Modifier overlayModifier = Decorations.background(fillMaxSize, overlayBackground, rectShape);
                MeasurePolicy overlayPolicy = Layouts.boxPolicy(topStart, false);
                int overlayKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ComposeModifiers.materialize(composer, overlayModifier);
                composer.b0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.l0();
                }
                Updater.set(setMeasurePolicy, composer, overlayPolicy);
                Updater.set(setLocals, composer, overlayLocals);
                Updater.setKeyHash(overlayKeyHash, composer, setCompositeKeyHash, composer);
                Updater.set(setModifier, composer, overlayMaterialized);
                Object close = composer.L();
                if (close == empty) {
                    close = new StateFlagCallback(showSignIn, (byte) 21);
                    composer.i0(close);
                }
                ProfileParts.signInPanel(viewModel, (n32) close, null, composer, 0x38 | viewModelDirty);
                composer.q(true);
                composer.q(false);
            } else {
                composer.X(-478269319);
                composer.q(false);
            }
            if ((Boolean) showSettings.getValue()) {
                composer.X(-478215999);
                Object dismiss = composer.L();
                if (dismiss == empty) {
                    dismiss = new StateFlagCallback(showSettings, (byte) 25);
                    composer.i0(dismiss);
                }
                nv0.G(false, (n32) dismiss, composer, 48);
                Modifier overlayModifier = Decorations.background(fillMaxSize, overlayBackground, rectShape);
                MeasurePolicy overlayPolicy = Layouts.boxPolicy(topStart, false);
                int overlayKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ComposeModifiers.materialize(composer, overlayModifier);
                composer.b0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.l0();
                }
                Updater.set(setMeasurePolicy, composer, overlayPolicy);
                Updater.set(setLocals, composer, overlayLocals);
                Updater.setKeyHash(overlayKeyHash, composer, setCompositeKeyHash, composer);
                Updater.set(setModifier, composer, overlayMaterialized);
                MeasurePolicy panelPolicy = Layouts.columnPolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                int panelKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
                Modifier panelMaterialized = ComposeModifiers.materialize(composer, fillMaxSize);
                composer.b0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.l0();
                }
                Updater.set(setMeasurePolicy, composer, panelPolicy);
                Updater.set(setLocals, composer, panelLocals);
                Updater.setKeyHash(panelKeyHash, composer, setCompositeKeyHash, composer);
                Updater.set(setModifier, composer, panelMaterialized);
                // usedModifier becomes Modifier.Companion on every executed path, so the restart object carries
                // the passed modifier only when the body was skipped.
                usedModifier = none;
                Modifier topBarModifier = Paddings.symmetric(SizeKt.fillMaxWidth(usedModifier, 1.0F), 8.0F, 4.0F);
                MeasurePolicy topBarPolicy = Layouts.rowPolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                int topBarKeyHash = Long.hashCode(composer.T);
                CompositionLocalMap topBarLocals = composer.getCurrentCompositionLocalMap();
                Modifier topBarMaterialized = ComposeModifiers.materialize(composer, topBarModifier);
                composer.b0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.l0();
                }
                Updater.set(setMeasurePolicy, composer, topBarPolicy);
                Updater.set(setLocals, composer, topBarLocals);
                Updater.setKeyHash(topBarKeyHash, composer, setCompositeKeyHash, composer);
                Updater.set(setModifier, composer, topBarMaterialized);
                Object close = composer.L();
                if (close == empty) {
                    close = new StateFlagCallback(showSettings, (byte) 26);
                    composer.i0(close);
                }
                yp.j((n32) close, null, false, null, null, null, ComposableLambdas.composableLambda(-1785443396, new SettingsTitleContent(translations, colors, (byte) 4), composer),
                        composer, 805306374, 510);
                composer.q(true);
                ProfileParts.settingsPanel(viewModel, new WeightModifier(1.0F, true), composer, viewModelFlags);
                composer.q(true);
                composer.q(true);
                composer.q(false);
            } else {
                usedModifier = none;
                composer.X(-477301127);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.R();
            usedModifier = modifier;
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new ProfileScreenRestart(viewModel, usedModifier, changed, (byte) 3);
        }
    }

    public static final void viewObserverHost(Modifier modifier, ComposableContent content, UiComposer composer, int changed) {
        composer.Z(2064964257);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // The inner function has an extra null argument in slot 1. content's bits therefore
            // move from slot 1 to slot 2 (a left shift of 3 into 0x380), modifier's stay in 0xe,
            // and 0x30 fills the null slot.
            viewObserverHostContent(modifier, content, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new ViewObserverHostRestart(modifier, content, changed, (byte) 0);
        }
    }

    /**
     * Only serverClientId and nonce come from the arguments. Filtering by authorized accounts,
     * verified phone numbers and auto-select are switched off, and the linked service id and token
     * scopes are left null.
     */
    public static final Bundle createGoogleIdOptionBundle(String serverClientId, String nonce) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS",
                false);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null);
        bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES",
                null);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER",
                false);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false);
        return bundle;
    }

    public static final void viewObserverHostContent(Modifier modifier, ComposableContent content, UiComposer composer, int changed) {
        composer.Z(771959668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(content) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            Object cached = composer.L();
            Object empty = Composer.Companion.getEmpty();
            if (cached == empty) {
                h50 policy = h50.c0;
                hd4 holder = new hd4(null, policy);
                composer.i0(holder);
                cached = holder;
            }
            MutableState holderState = (MutableState) cached;
            Object cachedCallback = composer.L();
            if (cachedCallback == empty) {
                cachedCallback = new StateFlagCallback(holderState, (byte) 0);
                composer.i0(cachedCallback);
            }
            // The block passed here is a StateFlagCallback over the hd4 holder made once with null and h50.c0, so
            // rememberViewObserver never sees a changing block.
            TextToolbarProvider observer = rememberViewObserver((n32) cachedCallback, composer, 0);
            // The observer goes into jx5.b.a, and the CoordinatesBox content lambda receives modifier, the
            // holder and content.
            ra0.M(jx5.b.a(observer), ComposableLambdas.composableLambda(-291176396, new CoordinatesBox(modifier, holderState, content, (byte) 1), composer), composer, 56);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new ViewObserverHostRestart(modifier, content, changed, (byte) 1);
        }
    }

    public static final void statCard(Modifier modifier, String iconPath, String value, String label, long accent, UiComposer composer,
                                      int changed) {
        composer.Z(-1382307269);
        // Five slots are tracked; iconPath gets bits only when changed has none in 0x30, while the
        // others always do. 9362 is 0x2492, all five at the lower choice.
        int dirty = changed | (composer.g(modifier) ? 4 : 2);
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.g(iconPath) ? 32 : 16) : dirty) | (composer.g(value) ? 256 : 128)
                | (composer.g(label) ? 2048 : 1024) | (composer.f(accent) ? 16384 : 8192);
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            Palette colors = (Palette) composer.k(ThemeLocals.COLORS);
            ProfileParts.card(modifier, 12.0F, 12.0F, ComposableLambdas.composableLambda(-1505667254, new StatCardContent(iconPath, value, accent, label, colors), composer), composer,
                    dirtyAll & 0xe | 0xdb0, 0);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new StatCardRestart(modifier, iconPath, value, label, accent, changed);
        }
    }

    public static final void progressActionCard(ProgressViewModel viewModel, Translator translations, int count, int points, UiComposer composer, int changed) {
        composer.Z(-1098147213);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed makes viewModel use i instead of g, and bit 0x40 does the same for
            // translations.
            dirty = (((changed & 8) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(translations) : composer.i(translations)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(count) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.e(points) ? 2048 : 1024;
        }
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Palette colors = (Palette) composer.k(ThemeLocals.COLORS);
            Object cached = composer.L();
            Object empty = Composer.Companion.getEmpty();
            if (cached == empty) {
                cached = ComposeCalls.rememberCoroutineScope(composer);
                composer.i0(cached);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cached;
            Object cachedDialog = composer.L();
            if (cachedDialog == empty) {
                cachedDialog = States.mutableStateOf(Boolean.FALSE);
                composer.i0(cachedDialog);
            }
            MutableState dialogState = (MutableState) cachedDialog;
            // Requires count below 2 and points of at least 100: count 1 with 150 points is
            // eligible, while count 2 or 99 points is not.
            boolean eligible = count < 2 && points >= 100;
            ProfileParts.card(null, 0.0F, 0.0F, ComposableLambdas.composableLambda(126304066, new ProgressActionContent(eligible, translations, coroutineScope, viewModel, count, colors,
                    dialogState), composer), composer, 3072, 7);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new ProgressActionCardRestart(viewModel, translations, count, points, changed);
        }
    }

    public static final void tooltipAnchor(TooltipPositionProvider positionProvider, TooltipState state, CoroutineScope coroutineScope, boolean focusable,
                                           MutableState anchorState, ComposableContent tooltip, UiComposer composer, int changed) {
        composer.Z(-1413720282);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(state) : composer.i(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(coroutineScope) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(focusable) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(anchorState) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(tooltip) ? 1048576 : 524288;
        }
        // 599186 is 0x92492, all seven slots at their lower choice, including the unnamed null
        // one.
        if (composer.O(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The description string is read from resources again on every executed pass.
            String description = ((Resources) composer.k(AndroidCompositionLocals_androidKt.c))
                    .getString(R.string.tooltip_description);
            boolean nullChanged = (dirty & 0x380) == 256;
            // Uses | rather than ||, so composer.i(coroutineScope) runs on every pass even when an
            // earlier term is already true. The TooltipDismissRequest object is rebuilt when state, the null slot,
            // the scope or anchorState changes.
            boolean callbackChanged = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.i(state)) | nullChanged
                    | composer.i(coroutineScope) | (0x70000 & dirty) == 131072;
            Object dismiss = composer.L();
            if (callbackChanged || dismiss == Composer.Companion.getEmpty()) {
                dismiss = new TooltipDismissRequest(state, coroutineScope, anchorState, (byte) 1);
                composer.i0(dismiss);
            }
            // focusable is wrapped in a new TooltipPopupProperties each pass; positionProvider's bits pass through in
            // 0xe.
            Popups.popup(positionProvider, (n32) dismiss, new TooltipPopupProperties(focusable), ComposableLambdas.composableLambda(-1287705660, new TooltipPopupContent(description, tooltip, (byte) 0),
                    composer), composer, dirty & 0xe | 0xc00, 0);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new TooltipAnchorRestart(positionProvider, state, coroutineScope, focusable, anchorState, tooltip, changed);
        }
    }

    public static final void tooltipTrigger(TooltipState state, MutableState anchorState, ComposableContent content, UiComposer composer, int changed) {
        composer.Z(1873232064);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(state) : composer.i(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(anchorState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(false) ? 2048 : 1024;
        }
        int modifierChanged = changed & 0x6000;
        Modifier.Companion modifier = Modifier.Companion;
        if (modifierChanged == 0) {
            dirty |= composer.g(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(content) ? 131072 : 65536;
        }
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object cached = composer.L();
            if (cached == Composer.Companion.getEmpty()) {
                cached = ComposeCalls.rememberCoroutineScope(composer);
                composer.i0(cached);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cached;
            String label = ((Resources) composer.k(AndroidCompositionLocals_androidKt.c)).getString(R.string.tooltip_label);
            // Two PointerInputs.pointerInput layers over modifier each take a TooltipGestures over state (variants 0 and 1). SemanticsElement
            // then adds the TooltipAnchorSemantics built with the resource label. KeyEventModifiers.onKeyEvent adds TooltipEscapeHandler, and onFocusChanged adds TooltipFocusHandler,
            // which is where anchorState enters.
            Modifier gestures = PointerInputs.pointerInput(PointerInputs.pointerInput(modifier, state, new TooltipGestures(state, (byte) 0)), state, new TooltipGestures(state, (byte) 1));
            TooltipAnchorSemantics semantics = new TooltipAnchorSemantics(label, coroutineScope, state, (byte) 4);
            Modifier triggerModifier = FocusChangedModifierKt.onFocusChanged(KeyEventModifiers.onKeyEvent(gestures.then(new SemanticsElement(semantics)), new TooltipEscapeHandler(coroutineScope, state, (byte) 8)),
                    new TooltipFocusHandler(state, anchorState, (byte) 5));
            MeasurePolicy boxPolicy = Layouts.boxPolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = ComposeCalls.currentCompositeKeyHash(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, triggerModifier);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.l(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.l0();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.S || !Intrinsics.areEqual(composer.L(), keyHash)) {
                Updater.applyKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // content's slot (bits 16–18) shifted right by 15 becomes its first slot, so 131072
            // becomes 4.
            content.J(composer, dirty >> 15 & 0xe);
            composer.q(true);
        } else {
            composer.R();
        }
        UpdateScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new TooltipTriggerRestart(state, anchorState, content, changed);
        }
    }

    public static final TextSelection selectionFromLayout(zf7 textFieldState, v20 boundaryFinder) {
        CrossStatus direction = textFieldState.a();
        cg0 layout = (cg0) textFieldState.A;
        boolean crossed;
        // crossed is true only for CROSSED; COLLAPSED and NOT_CROSSED both count as false. The
        // start anchor comes from layout.b and the end anchor from layout.c.
        if (direction == CrossStatus.CROSSED) {
            crossed = true;
        } else {
            crossed = false;
        }
        return new TextSelection(selectionAnchor(layout, crossed, true, boundaryFinder),
                selectionAnchor(layout, crossed, false, boundaryFinder), crossed);
    }

    public static final SelectionAnchor selectionAnchor(cg0 layout, boolean crossed, boolean isStart, v20 boundaryFinder) {
        long range = boundaryFinder.B(layout, isStart ? layout.b : layout.c);
        long offset;
        // crossed XOR isStart picks the half. An uncrossed start or a crossed end takes the high
        // 32 bits, and the other two take the low 32 bits. With range (4L << 32) | 9, an uncrossed
        // start gets 4 and an uncrossed end gets 9.
        if (crossed ^ isStart) {
            int rangeMarker = w06.c;
            offset = range >> 32;
        } else {
            int rangeMarker = w06.c;
            offset = 0xffffffffL & range;
        }
        return layout.b((int) offset);
    }

    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        decoder.getClass();
        JsonDecoder jsonDecoder;
        // Returns decoder itself when it is a JsonDecoder. Otherwise the message with the decoder's class
        // goes through ex1.k to h.r, and null is returned if that call comes back.
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        Class decoderClass = decoder.getClass();
        Failures.illegalState(ex1.k(pz4.a, decoderClass, builder));
        return null;
    }

    public static final void verifyJsonEncoder(Encoder encoder) {
        encoder.getClass();
        // Returns quietly for a JsonEncoder; any other encoder gets the same message handling as
        // asJsonDecoder.
        if ((encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null) != null) {
            return;
        }
        StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
        Class encoderClass = encoder.getClass();
        Failures.illegalState(ex1.k(pz4.a, encoderClass, builder));
    }

    public static String percentEncode(String str, int startIndex, int endIndex, String encodeSet, int mask) throws EOFException {
        // Bits 1 and 2 reset the range as in percentDecode. The other bits act while clear. With 8
        // clear, '%' may already start escapes. With 0x10 clear, such a '%' must begin a valid
        // escape. With 0x20 clear, '+' stands for a space. With 0x40 clear, non-ASCII code points
        // pass through.
        if ((mask & 1) != 0) {
            startIndex = 0;
        }
        if ((mask & 2) != 0) {
            endIndex = str.length();
        }
        boolean alreadyEncoded = (mask & 8) == 0;
        boolean strict = (mask & 0x10) == 0;
        boolean plusIsSpace = (mask & 0x20) == 0;
        boolean unicodeAllowed = (mask & 0x40) == 0;
        str.getClass();
        int pos = startIndex;
        while (pos < endIndex) {
            int codePoint = str.codePointAt(pos);
            // A code point passes unchanged when it is 32 or above, not 127, and ASCII unless
            // unicodeAllowed. It must also not be flagged by StringsKt.contains against encodeSet, be a '%'
            // only under the alreadyEncoded and strict rules, and not be a '+' while plusIsSpace.
            // The first failure switches to the buffer; if none fails, a plain substring is
            // returned.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
                    && !StringsKt.contains(encodeSet, (char) codePoint, false)
                    && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(pos, endIndex, str)))
                    && (codePoint != 43 || !plusIsSpace)) {
                pos += Character.charCount(codePoint);
                continue;
            }
            Buffer out = new Buffer();
            out.writeUtf8(str, startIndex, pos);
            Buffer utf8Buffer = null;
            int current;
            for (; pos < endIndex; pos += Character.charCount(current)) {
                current = str.codePointAt(pos);
                // With alreadyEncoded, tab, line feed, form feed and carriage return (9, 10, 12,
                // 13) are dropped entirely, so "a\tb" comes out as "ab".
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    String plus = "+";
                    if (current == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        out.writeUtf8("+");
                    } else if (current == 43 && plusIsSpace) {
                        // A '+' while plusIsSpace stays "+" when alreadyEncoded and becomes "%2B"
                        // otherwise.
                        if (!alreadyEncoded) {
                            plus = "%2B";
                        }
                        out.writeUtf8(plus);
                    } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed)
                            && !StringsKt.contains(encodeSet, (char) current, false)
                            && (current != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(pos, endIndex, str)))) {
                        out.writeUtf8CodePoint(current);
                    } else {
                        // Code points that fail the checks go into utf8Buffer, and each byte read
                        // back is written as '%' plus two digits from hexDigits. A byte of -61 is
                        // 195 after & 0xff, which gives 12 and 3, so "%C3".
                        if (utf8Buffer == null) {
                            utf8Buffer = new Buffer();
                        }
                        utf8Buffer.writeUtf8CodePoint(current);
                        while (!utf8Buffer.exhausted()) {
                            byte value = utf8Buffer.readByte();
                            out.writeByte(37);
                            char[] digits = AppUtils.hexDigits;
                            out.writeByte(digits[(value & 0xff) >> 4 & 0xf]);
                            out.writeByte(digits[value & 0xf]);
                        }
                    }
                }
            }
            return out.readUtf8();
        }
        return str.substring(startIndex, endIndex);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
