/*
 * Builds one quiz challenge screen with Jetpack Compose. renderChallenge keeps four remembered
 * values: the answer state, the picked option index, the picked true/false value and the
 * match-pairs progress. It tints the whole column by the answer state and picks a body layout from
 * the content type. True/false and text options go through renderMascot as full-width buttons
 * coloured by a FeedbackState. Match-pairs goes through renderMatchPairs and renderChoice. Once an
 * answer is recorded, renderResultLabel adds a verdict box and the footer swaps its hint for a
 * continue button. The same AnswerState value drives option colours, enabled flags, the mascot
 * pose from renderMascotImage and the footer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import java.util.Map;

/**
 * Holds only static render functions and one static pose set, so no instance state is shared
 * between calls.
 */
public abstract class ChallengeFeedbackUi {
    /**
     * Seven pose names that renderMascotImage accepts from challengeItem.pose while no answer is
     * recorded; any other value, null included, falls back to idle.
     */
    public static final Set mascotPoses = SetsKt.setOf(new String[]{"idle", "point", "teach", "think", "warn", "celebrate", "wrong"});

    /**
     * Draws a full-width button, not an image: text, enabled flag and onClick go straight to
     * Buttons.button. The colours come from the FeedbackState. renderChallenge calls it once for
     * each answer option.
     */
    public static final void renderMascot(String text, FeedbackState state, boolean enabled, n32 onClick, UiComposer composer, int changed) {
        composer.Z(2098632757);
        // dirty ORs the caller's changed bits with one two-bit code per parameter, chosen by the
        // composer call on that argument: 4 or 2 for text, 32 or 16 for the state ordinal, 256 or
        // 128 for enabled and 2048 or 1024 for onClick.
        int dirty = changed | (composer.g(text) ? 4 : 2) | (composer.e(state.ordinal()) ? 32 : 16) | (composer.h(enabled) ? 256 : 128) | (composer.i(onClick) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the lower bit of each pair. The second argument is false only when
        // every pair holds its lower code and bit 0 is clear, e.g. 2 + 16 + 128 + 1024 = 1170.
        // Otherwise the button is built; the else branch calls composer.R() instead.
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            QuizColors quizColors = (QuizColors) composer.k(ThemeLocals.colors);
            // Ordinals 0, 1 and 2 select surface, success and error. Any higher ordinal reaches
            // Failures.noWhenBranch before a colour is chosen.
            int ordinal = state.ordinal();
            long background;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranch();
                        return;
                    }
                    background = quizColors.error;
                } else {
                    background = quizColors.success;
                }
            } else {
                background = quizColors.surface;
            }
            FeedbackState idle = FeedbackState.Idle;
            // Only the idle state uses theme colours for text and border; the other states use the
            // fixed white and transparent colours.
            long contentColor = state == idle ? quizColors.textPrimary : ColorValue.WHITE;
            long borderColor = state == idle ? quizColors.buttonBorder : ColorValue.TRANSPARENT;
            Modifier buttonModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Shifting by 6 moves the enabled pair from 128/256 down to 2/4, kept by & 0xe for the
            // second flags word. It also moves the onClick pair from 1024/2048 down to 16/32, kept
            // by & 0x70 next to the text pair from dirty & 0xe.
            int shifted = dirty >> 6;
            Buttons.button(text, onClick, buttonModifier, background, contentColor, null, 0, 0.0F, false, borderColor, enabled, composer,
                    dirty & 0xe | 0x6030180 | shifted & 0x70, shifted & 0xe, 192);
        } else {
            composer.R();
        }
        // A non-null scope gets a MascotBlock built from the same four arguments and the caller's
        // original changed value, not the computed dirty.
        UpdateScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new MascotBlock(text, state, enabled, onClick, changed);
        }
    }

    /**
     * Renders the full challenge: a header row, a scrollable body and a footer inside one column.
     * id is read first, then getClass() on the view model and both callbacks, so a null one fails
     * before any composer call.
     */
    public static final void renderChallenge(ChallengeItem challengeItem, ProgressViewModel progressViewModel, q32 onContinue, n32 onClose, Modifier modifier, boolean saving, UiComposer composer, int changed) {
        String id = challengeItem.id;
        progressViewModel.getClass();
        onContinue.getClass();
        onClose.getClass();
        composer.Z(229683550);
        int dirty;
        // Each parameter is checked only when its pair of bits in changed is 0. For challengeItem,
        // bit 8 chooses composer.i over composer.g, and bit 0x40 does the same for
        // progressViewModel. Codes in argument order are 4/2, 32/16, 256/128, 2048/1024,
        // 16384/8192 and 131072/65536.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(challengeItem) : composer.i(challengeItem)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(progressViewModel) : composer.i(progressViewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onContinue) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onClose) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(saving) ? 131072 : 65536;
        }
        // 0x12493 masks bit 0 and the low bit of all six pairs. 74898 is 2 + 16 + 128 + 1024 +
        // 8192 + 65536, the value when every pair took its lower code and bit 0 is clear.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            QuizColors quizColors = (QuizColors) composer.k(ThemeLocals.colors);
            ChallengeContent challengeContent = challengeItem.content;
            // All remembered state is reset when the challenge id changes
            boolean idChanged = composer.g(id);
            // Four holders are created the same way in a row. answerState starts as Unanswered.
            // selectedOption (read as an Integer) and selectedAnswer (read as a Boolean) start as
            // null. matchState serves the match-pairs layout.
            Object answerSlot = composer.L();
            AnswerState unanswered = AnswerState.Unanswered;
            Object empty = Composer.Companion.getEmpty();
            if (idChanged || answerSlot == empty) {
                answerSlot = States.mutableStateOf(unanswered);
                composer.i0(answerSlot);
            }
            y04 answerState = (y04) answerSlot;
            boolean idChanged1 = composer.g(id);
            Object optionSlot = composer.L();
            if (idChanged1 || optionSlot == empty) {
                optionSlot = States.mutableStateOf(null);
                composer.i0(optionSlot);
            }
            y04 selectedOption = (y04) optionSlot;
            boolean idChanged2 = composer.g(id);
            Object booleanSlot = composer.L();
            if (idChanged2 || booleanSlot == empty) {
                booleanSlot = States.mutableStateOf(null);
                composer.i0(booleanSlot);
            }
            y04 selectedAnswer = (y04) booleanSlot;
            boolean idChanged3 = composer.g(id);
            Object matchSlot = composer.L();
            if (idChanged3 || matchSlot == empty) {
                // pairs.getClass() makes a null pairs list fail here. The new match state holds
                // the pairs, their indices in random order, an empty set, null and Unanswered.
                // With three pairs, getIndices gives 0..2, toMutableList gives [0, 1, 2], and
                // Collections.shuffle may give [2, 0, 1]. The shuffle runs only inside this
                // branch, so a filled slot keeps its order.
                List pairs = challengeContent.pairs;
                pairs.getClass();
                List order = CollectionsKt.toMutableList(CollectionsKt.getIndices(pairs));
                Collections.shuffle(order);
                Set noMatches = SetsKt.emptySet();
                matchSlot = States.mutableStateOf(new MatchPairsData(pairs, order, noMatches, null, unanswered));
                composer.i0(matchSlot);
            }
            y04 matchState = (y04) matchSlot;
            // Answer ordinals 0, 1 and 2 give background, backgroundCorrect and backgroundWrong.
            // animateColorAsState then animates toward the chosen colour instead of switching at
            // once.
            int ordinal = ((AnswerState) answerState.getValue()).ordinal();
            long background;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranch();
                        return;
                    }
                    background = quizColors.backgroundWrong;
                } else {
                    background = quizColors.backgroundCorrect;
                }
            } else {
                background = quizColors.background;
            }
            gp5 animatedBackground = ColorAnimations.animateColorAsState(background, null, composer, 384, 10);
            // The caller's modifier comes first; fillMaxSize and the animated colour, drawn as a
            // rectangle, are appended after it.
            Modifier columnModifier = Decorations.background(modifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), ((ColorValue) animatedBackground.getValue()).value, RectangleShapeKt.getRectangleShape());
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = Layouts.columnPolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnNode = ComposeModifiers.materialize(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            // Every layout node in this file is set up in the same order. First the factory branch
            // or composer.l0(), then the measure policy, composition locals, composite key hash
            // taken from composer.T, and finally the materialized modifier. The header row, body
            // and match columns repeat it.
            composer.b0();
            boolean inserting = composer.S;
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.l(factory);
            } else {
                composer.l0();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer compositeKey = hashCode;
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setCompositeKeyHash, composer, compositeKey);
            Updater.afterKeyHash(composer);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, columnNode);
            // Header row: close button, title and spacer
            Modifier.Companion companion = Modifier.Companion;
            // The header spans the full width with symmetric padding 16 and 10, and its children
            // are centred vertically.
            Modifier rowModifier = Paddings.symmetric(SizeKt.fillMaxWidth(companion, 1.0F), 16.0F, 10.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = Layouts.rowPolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode1 = Long.hashCode(composer.T);
            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
            Modifier rowNode = ComposeModifiers.materialize(composer, rowModifier);
            composer.b0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, locals1);
            Updater.setKeyHash(hashCode1, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, rowNode);
            long closeColor = quizColors.headerText;
            long closeSize = TextUnitKt.getSp(18);
            FontWeight closeWeight = FontWeight.Companion.getMedium();
            // notSaving gates both the close glyph here and the continue button in the footer, so
            // neither reacts while saving is true.
            boolean notSaving = !saving;
            // ComposeCalls.clickable wraps onClose with notSaving as its enabled flag; the 8
            // padding is added after the click area.
            MaterialText.text("\u2715", Paddings.all(ComposeCalls.clickable(companion, notSaving, null, onClose, 14), 8.0F), closeColor, closeSize, null, closeWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597446, 0, 262056);
            String title = challengeItem.title;
            long titleColor = quizColors.headerText;
            long titleSize = TextUnitKt.getSp(14);
            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            // The title gets WeightModifier 1.0 and sits between the close glyph and the 34-wide
            // spacer drawn after it.
            MaterialText.text(title, new WeightModifier(1.0F, true), titleColor, titleSize, null, titleWeight, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer,
                    1597440, 0, 261032);
            Layouts.spacer(composer, Sizing.width(companion, 34.0F));
            composer.q(true);
            // Scrollable body
            Modifier bodyModifier = Paddings.symmetric$default(ScrollModifiers.verticalScroll(new WeightModifier(1.0F, true), ScrollModifiers.rememberScrollState(composer), true), 18.0F, 0.0F, 2);
            SpacingAlignment spacingAlignment = new SpacingAlignment((byte) 5);
            MeasurePolicy bodyPolicy = Layouts.columnPolicy(new LayoutSpec(14.0F, true, spacingAlignment), start, composer, 6);
            int hashCode2 = Long.hashCode(composer.T);
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier bodyNode = ComposeModifiers.materialize(composer, bodyModifier);
            composer.b0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, bodyPolicy);
            Updater.set(setLocals, composer, locals2);
            Updater.setKeyHash(hashCode2, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, bodyNode);
            // Only the challengeItem pair of dirty (dirty & 0xe) is passed on, along with the
            // current answer, so the pose follows the answer state.
            renderMascotImage(challengeItem, (AnswerState) answerState.getValue(), composer, dirty & 0xe);
            String question = challengeContent.question;
            // The heading falls back to content.body, then to an empty string, so it is never null
            // when passed to MaterialText.text.
            if (question == null) {
                question = challengeContent.body;
                if (question == null) {
                    question = "";
                }
            }
            MaterialText.text(question, null, quizColors.textPrimary, TextUnitKt.getSp(19), null, FontWeight.Companion.getBold(), 0L, null, null, TextUnitKt.getSp(26), 0, false, 0, 0, null, composer, 1597440,
                    48, 260010);
            // content.type picks the layout: "true-false" and "match-pairs" have their own
            // branches, and any other value, null included, is drawn as a list of text options.
            String type = challengeContent.type;
            boolean trueFalse = Intrinsics.areEqual(type, "true-false");
            FeedbackState wrong = FeedbackState.Wrong;
            FeedbackState right = FeedbackState.Right;
            FeedbackState idle = FeedbackState.Idle;
            Map noArgs = MapsKt.emptyMap();
            if (trueFalse) {
                composer.X(923513851);
                // The statement caption appears only when content.statement is non-null.
                String statement = challengeContent.statement;
                if (statement == null) {
                    composer.X(923524886);
                } else {
                    composer.X(923524887);
                    renderCaption(statement, composer, 0);
                }
                composer.q(false);
                // Two fixed options, TRUE then FALSE, are labelled through localize with the keys
                // pl.q.true and pl.q.false and an empty argument map.
                for (Boolean option : CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE})) {
                    boolean optionValue = option;
                    String label = progressViewModel.localize(optionValue ? "pl.q.true" : "pl.q.false", noArgs);
                    boolean isCorrect = Intrinsics.areEqual(challengeContent.correctAnswer, option);
                    boolean isPicked = Intrinsics.areEqual((Boolean) selectedAnswer.getValue(), option);
                    FeedbackState optionState;
                    // After an answer, the correct option shows Right, a picked wrong one shows
                    // Wrong and the rest stay Idle; before that all are Idle. Example:
                    // correctAnswer TRUE and picked FALSE make TRUE Right and FALSE Wrong.
                    if (((AnswerState) answerState.getValue()).isAnswered()) {
                        if (isCorrect) {
                            optionState = right;
                        } else if (isPicked) {
                            optionState = wrong;
                        } else {
                            optionState = idle;
                        }
                    } else {
                        optionState = idle;
                    }
                    // Options are disabled once an answer is recorded, so no second pick can reach
                    // a click object.
                    boolean optionEnabled = !((AnswerState) answerState.getValue()).isAnswered();
                    // The non-short-circuit | makes all four composer calls run every time. The
                    // ChoiceClick is rebuilt when their result is true or the slot still holds
                    // Composer's empty marker, and it captures both holders and the content.
                    boolean invalid = composer.g(selectedAnswer) | composer.h(optionValue) | composer.g(answerState) | composer.i(challengeContent);
                    Object clickSlot = composer.L();
                    if (invalid || clickSlot == empty) {
                        clickSlot = new ChoiceClick(optionValue, challengeContent, selectedAnswer, answerState);
                        composer.i0(clickSlot);
                    }
                    renderMascot(label, optionState, optionEnabled, (n32) clickSlot, composer, 0);
                }
                composer.q(false);
            } else if (Intrinsics.areEqual(type, "match-pairs")) {
                composer.X(1830938851);
                // The match data is read once and passed down as a value. Two MatchLeft objects,
                // tagged 0 and 1, hold matchState and answerState for the left and right column
                // clicks.
                MatchPairsData matchPairsData = (MatchPairsData) matchState.getValue();
                boolean invalidLeft = composer.g(matchState) | composer.g(answerState);
                Object leftSlot = composer.L();
                if (invalidLeft || leftSlot == empty) {
                    leftSlot = new MatchLeft(matchState, answerState, (byte) 0);
                    composer.i0(leftSlot);
                }
                q32 onLeftClick = (q32) leftSlot;
                boolean invalidRight = composer.g(matchState) | composer.g(answerState);
                Object rightSlot = composer.L();
                if (invalidRight || rightSlot == empty) {
                    rightSlot = new MatchLeft(matchState, answerState, (byte) 1);
                    composer.i0(rightSlot);
                }
                renderMatchPairs(matchPairsData, onLeftClick, (q32) rightSlot, composer, 0);
                composer.q(false);
            } else {
                composer.X(924956343);
                // Default layout: an optional prompt caption, then one button per entry of
                // content.options.
                String prompt = challengeContent.prompt;
                if (prompt == null) {
                    composer.X(924974198);
                } else {
                    composer.X(924974199);
                    renderCaption(prompt, composer, 0);
                }
                composer.q(false);
                Iterator optionsItr = challengeContent.options.iterator();
                int index = 0;
                while (optionsItr.hasNext()) {
                    Object item = optionsItr.next();
                    int nextIndex = index + 1;
                    // index turns negative only after int overflow, beyond Integer.MAX_VALUE
                    // options; throwIndexOverflow then stops the loop.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String option = (String) item;
                    // An option is correct when correctIndex is non-null and equals its position,
                    // and picked when selectedOption equals it. With correctIndex 2 and
                    // selectedOption 0 after answering, option 2 shows Right, option 0 shows Wrong
                    // and the others stay Idle.
                    Integer correctIndex = challengeContent.correctIndex;
                    boolean isCorrect = correctIndex != null && correctIndex.intValue() == index;
                    Integer picked = (Integer) selectedOption.getValue();
                    boolean isPicked = picked != null && picked.intValue() == index;
                    FeedbackState optionState;
                    if (((AnswerState) answerState.getValue()).isAnswered()) {
                        if (isCorrect) {
                            optionState = right;
                        } else if (isPicked) {
                            optionState = wrong;
                        } else {
                            optionState = idle;
                        }
                    } else {
                        optionState = idle;
                    }
                    boolean optionEnabled = !((AnswerState) answerState.getValue()).isAnswered();
                    // OrderClick captures the option index, so composer.e(index) is included in
                    // the | chain. Each call runs on every pass.
                    boolean invalid = composer.g(selectedOption) | composer.e(index) | composer.g(answerState) | composer.i(challengeContent);
                    Object clickSlot = composer.L();
                    if (invalid || clickSlot == empty) {
                        clickSlot = new OrderClick(index, challengeContent, selectedOption, answerState);
                        composer.i0(clickSlot);
                    }
                    renderMascot(option, optionState, optionEnabled, (n32) clickSlot, composer, 0);
                    index = nextIndex;
                }
                composer.q(false);
            }
            // The verdict appears only after an answer. dirty << 3 & 0x380 moves the
            // progressViewModel bits from 16/32/0x40 to 128/256/0x200. The added 0x200 makes
            // renderResultLabel take its composer.i branch when it checks the view model itself.
            if (((AnswerState) answerState.getValue()).isAnswered()) {
                composer.X(1830977819);
                renderResultLabel((AnswerState) answerState.getValue(), challengeContent.explanation, progressViewModel, composer, dirty << 3 & 0x380 | 0x200);
            } else {
                composer.X(925776944);
            }
            composer.q(false);
            // An 8-high spacer ends the scrollable body before it is closed.
            Layouts.spacer(composer, Sizing.height(companion, 8.0F));
            composer.q(true);
            if (((AnswerState) answerState.getValue()).isAnswered()) {
                composer.X(654404829);
                // While saving is true the label is player.saving and the button is disabled
                // through notSaving. The colour is success only for Correct and error for any
                // other answered state.
                String label = progressViewModel.localize(saving ? "player.saving" : "player.continue", noArgs);
                long buttonColor = (AnswerState) answerState.getValue() == AnswerState.Correct ? quizColors.success : quizColors.error;
                Modifier buttonModifier = Paddings.symmetric(SizeKt.fillMaxWidth(companion, 1.0F), 18.0F, 12.0F);
                // The ActionClick is rebuilt when the onContinue pair is 256, the saving pair is
                // 131072, or the composer call on answerState is true. saving is captured inside
                // it, which is why its pair takes part.
                boolean invalid = (dirty & 0x380) == 256 | (0x70000 & dirty) == 131072 | composer.g(answerState);
                Object clickSlot = composer.L();
                if (invalid || clickSlot == empty) {
                    clickSlot = new ActionClick((byte) 0, onContinue, answerState, saving);
                    composer.i0(clickSlot);
                }
                Buttons.button(label, (n32) clickSlot, buttonModifier, buttonColor, 0L, null, 0, 0.0F, false, 0L, notSaving, composer, 384, 0, 1008);
                composer.q(false);
            } else {
                composer.X(654839542);
                // Before an answer, the footer shows the localized player.pickAnswer hint in place
                // of the button.
                String hint = progressViewModel.localize("player.pickAnswer", noArgs);
                long hintColor = quizColors.hintText;
                long hintSize = TextUnitKt.getSp(13);
                MaterialText.text(hint, Paddings.all(SizeKt.fillMaxWidth(companion, 1.0F), 18.0F), hintColor, hintSize, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                        null, composer, 24624, 0, 261096);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.R();
        }
        // ChallengeBlock receives all six arguments and the original changed value.
        UpdateScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ChallengeBlock(challengeItem, progressViewModel, onContinue, onClose, modifier, saving, changed);
        }
    }

    /**
     * Shows the mascot image centred in a full-width box. The file path is built from
     * challengeItem.mascot and a pose derived from the answer state.
     */
    public static final void renderMascotImage(ChallengeItem challengeItem, AnswerState answerState, UiComposer composer, int changed) {
        String mascot = challengeItem.mascot;
        composer.Z(-1613510683);
        int dirty;
        // Only two pairs exist: 4/2 for challengeItem (composer.i when bit 8 is set) and 32/16 for
        // the answer ordinal. 0x13 keeps bit 0 and both low bits, and 18 = 2 + 16.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(challengeItem) : composer.i(challengeItem)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(answerState.ordinal()) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // The mascot name aimentor is shortened to ai; every other value goes into the path
            // unchanged.
            if (Intrinsics.areEqual(mascot, "aimentor")) {
                mascot = "ai";
            }
            // Ordinal 1 forces celebrate and ordinal 2 forces wrong, whatever challengeItem.pose
            // holds; only ordinal 0 reads the item's pose.
            int ordinal = answerState.ordinal();
            String pose;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranch();
                        return;
                    }
                    pose = "wrong";
                } else {
                    pose = "celebrate";
                }
            } else {
                // Unknown poses fall back to the idle image
                pose = challengeItem.pose;
                if (!CollectionsKt.contains((Iterable) mascotPoses, pose)) {
                    pose = null;
                }
                if (pose == null) {
                    pose = "idle";
                }
            }
            Modifier boxModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MeasurePolicy boxPolicy = Layouts.boxPolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxNode = ComposeModifiers.materialize(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.l(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.l0();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer compositeKey = hashCode;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKey);
            Updater.afterKeyHash(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, boxNode);
            // Example: mascot aimentor, pose think and no answer give
            // /academy/ds/mascots/challenge/ai-think.webp. After a correct answer the same item
            // gives ai-celebrate.webp.
            Images.load("/academy/ds/mascots/challenge/" + mascot + "-" + pose + ".webp", null, 118,
                    null, null, composer, 432, 56);
            composer.q(true);
        } else {
            composer.R();
        }
        UpdateScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // MascotImageBlock receives both arguments, the original changed value and tag 3.
            endRestartGroup.d = new MascotImageBlock(challengeItem, answerState, changed, (byte) 3);
        }
    }

    /**
     * Lays out two columns in one row, 10 apart. The left lists each pair's left text by index,
     * the right lists right texts in matchPairsData.order, and a progress counter follows while
     * unanswered.
     */
    public static final void renderMatchPairs(MatchPairsData matchPairsData, q32 onLeftClick, q32 onRightClick, UiComposer composer, int changed) {
        Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        composer.Z(-2078472747);
        // Codes are 4/2 for matchPairsData, 32/16 for onLeftClick and 256/128 for onRightClick.
        // 0x93 against 146 = 2 + 16 + 128 decides as in the other methods.
        int dirty = changed | (composer.g(matchPairsData) ? 4 : 2) | (composer.i(onLeftClick) ? 32 : 16) | (composer.i(onRightClick) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            QuizColors quizColors = (QuizColors) composer.k(ThemeLocals.colors);
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MeasurePolicy rowPolicy = Layouts.rowPolicy(new LayoutSpec(10.0F, true, new SpacingAlignment((byte) 5)), Alignment.Companion.getTop(), composer, 6);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowNode = ComposeModifiers.materialize(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            boolean inserting = composer.S;
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.l(factory);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, locals);
            Updater.setKeyHash(hashCode, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, rowNode);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Left column: items in their original order
            WeightModifier leftWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            MeasurePolicy leftPolicy = Layouts.columnPolicy(new LayoutSpec(8.0F, true, new SpacingAlignment((byte) 5)), start, composer, 6);
            int hashCode1 = Long.hashCode(composer.T);
            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
            Modifier leftNode = ComposeModifiers.materialize(composer, leftWeight);
            composer.b0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, leftPolicy);
            Updater.set(setLocals, composer, locals1);
            Updater.setKeyHash(hashCode1, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, leftNode);
            composer.X(-1100210161);
            List items = matchPairsData.items;
            Integer selectedIndex = matchPairsData.selectedIndex;
            AnswerState answerState = matchPairsData.state;
            Set matched = matchPairsData.matched;
            Iterator iterator = items.iterator();
            int index = 0;
            Object empty;
            while (true) {
                boolean hasNext = iterator.hasNext();
                empty = Composer.Companion.getEmpty();
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // A left item is highlighted when its index equals selectedIndex and marked when
                // the index is in matched. enabled depends only on the answer state here;
                // renderChoice itself blocks clicks on matched items.
                String left = ((MatchItem) item).left;
                boolean isSelected = selectedIndex != null && selectedIndex.intValue() == index;
                boolean isMatched = matched.contains(index);
                boolean enabled = !answerState.isAnswered();
                // The left MatchSideClick captures the index. It is rebuilt when the onLeftClick
                // pair of dirty is 32 or composer.e(index) is true.
                boolean invalid = (dirty & 0x70) == 32 | composer.e(index);
                Object clickSlot = composer.L();
                if (invalid || clickSlot == empty) {
                    clickSlot = new MatchSideClick(onLeftClick, index, (byte) 0);
                    composer.i0(clickSlot);
                }
                renderChoice(left, isSelected, isMatched, enabled, (n32) clickSlot, composer, 0);
                index = nextIndex;
            }
            composer.q(false);
            composer.q(true);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Right column: answers in shuffled order
            WeightModifier rightWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            MeasurePolicy rightPolicy = Layouts.columnPolicy(new LayoutSpec(8.0F, true, new SpacingAlignment((byte) 5)), start, composer, 6);
            int hashCode2 = Long.hashCode(composer.T);
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier rightNode = ComposeModifiers.materialize(composer, rightWeight);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.l0();
            }
            Updater.set(setMeasurePolicy, composer, rightPolicy);
            Updater.set(setLocals, composer, locals2);
            Updater.setKeyHash(hashCode2, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, rightNode);
            composer.X(-1776942136);
            Iterator orderItr = matchPairsData.order.iterator();
            int position = 0;
            while (orderItr.hasNext()) {
                Object item = orderItr.next();
                int nextPosition = position + 1;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each order entry is an index into items. Example: order [2, 0, 1] puts
                // items[2].right at position 0. Its click object gets position 0, not 2, while
                // matched is checked with the item index 2.
                int itemIndex = ((Number) item).intValue();
                String right = ((MatchItem) items.get(itemIndex)).right;
                boolean isMatched = matched.contains(itemIndex);
                // Right items accept clicks only after a left item is selected and before the
                // answer. Passing 48 fills the selected pair (0x30), so renderChoice skips
                // checking the constant false.
                boolean enabled = !answerState.isAnswered() && selectedIndex != null;
                boolean invalid = (dirty & 0x380) == 256 | composer.e(position);
                Object clickSlot = composer.L();
                if (invalid || clickSlot == empty) {
                    clickSlot = new MatchSideClick(onRightClick, position, (byte) 1);
                    composer.i0(clickSlot);
                }
                renderChoice(right, false, isMatched, enabled, (n32) clickSlot, composer, 48);
                position = nextPosition;
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
            // The counter appears only while Unanswered and after at least one match; e.g. 2 of 5
            // pairs matched shows "2 / 5".
            if (answerState == AnswerState.Unanswered && !((Collection) matched).isEmpty()) {
                composer.X(763319520);
                MaterialText.text(matched.size() + " / " + items.size(), null, quizColors.hintText, TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 1597440, 0, 262058);
                composer.q(false);
            } else {
                composer.X(763516525);
                composer.q(false);
            }
        } else {
            composer.R();
        }
        UpdateScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // MatchPairsBlock receives tag 2, the original changed value and the three arguments.
            endRestartGroup.d = new MatchPairsBlock((byte) 2, changed, matchPairsData, onLeftClick, onRightClick);
        }
    }

    /**
     * Draws one match-pairs cell as text in a rounded box. A matched cell gets success colours and
     * cannot be clicked.
     */
    public static final void renderChoice(String text, boolean selected, boolean matched, boolean enabled, n32 onClick, UiComposer composer, int changed) {
        composer.Z(1921855077);
        // The selected pair is checked only when changed & 0x30 is 0. Codes are 4/2 text, 32/16
        // selected, 256/128 matched, 2048/1024 enabled and 16384/8192 onClick. 9362 = 2 + 16 + 128
        // + 1024 + 8192.
        int dirty = changed | (composer.g(text) ? 4 : 2);
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.h(selected) ? 32 : 16) : dirty) | (composer.h(matched) ? 256 : 128) | (composer.h(enabled) ? 2048 : 1024)
                | (composer.i(onClick) ? 16384 : 8192);
        if (composer.O(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            QuizColors quizColors = (QuizColors) composer.k(ThemeLocals.colors);
            Shape shape = RoundShapes.rounded(12.0F);
            // Modifiers apply in this order: full width; alpha 0.55 when neither enabled nor
            // matched; clip to the 12 rounded shape; background successContainer if matched, else
            // surface; border 2 wide in selectedBorder when selected, else 1 wide in outline;
            // click only when enabled and not matched; then symmetric padding 10 and 11.
            long textColor = matched ? quizColors.successText : quizColors.textPrimary;
            long fontSize = TextUnitKt.getSp(13);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            long lineHeight = TextUnitKt.getSp(18);
            MaterialText.text(text, Paddings.symmetric(ComposeCalls.clickable(Decorations.border(Decorations.background(ClipKt.clip(Graphics.alpha(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), !enabled && !matched ? 0.55F : 1.0F), shape),
                    matched ? quizColors.successContainer : quizColors.surface, RectangleShapeKt.getRectangleShape()), selected ? 2.0F : 1.0F, selected ? quizColors.selectedBorder : quizColors.outline, shape), enabled && !matched, null, onClick, 14), 10.0F, 11.0F),
                    textColor, fontSize, null, fontWeight, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer, dirty2 & 0xe | 0x186000, 48, 260008);
        } else {
            composer.R();
        }
        UpdateScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // ChoiceBlock receives all five arguments and the original changed value.
            endRestartGroup.d = new ChoiceBlock(text, selected, matched, enabled, onClick, changed);
        }
    }

    /**
     * Draws a caption in a rounded surface box with radius 14 and padding 14. It is used for the
     * true/false statement and the options prompt.
     */
    public static final void renderCaption(String text, UiComposer composer, int changed) {
        composer.Z(-873475936);
        int dirty = changed | (composer.g(text) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            QuizColors quizColors = (QuizColors) composer.k(ThemeLocals.colors);
            long textColor = quizColors.textPrimary;
            long fontSize = TextUnitKt.getSp(15);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            long lineHeight = TextUnitKt.getSp(22);
            MaterialText.text(text, Paddings.all(Decorations.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), RoundShapes.rounded(14.0F)), quizColors.surface, RectangleShapeKt.getRectangleShape()), 14.0F), textColor, fontSize, null, fontWeight, 0L,
                    null, null, lineHeight, 0, false, 0, 0, null, composer, dirty & 0xe | 0x186000, 48, 260008);
        } else {
            composer.R();
        }
        UpdateScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // CaptionBlock receives the text, the original changed value and tag 0.
            endRestartGroup.d = new CaptionBlock(text, changed, (byte) 0);
        }
    }

    /**
     * Shows the verdict box. Correct gets successContainer and chp.correct in successText; any
     * other state gets errorContainer and chp.wrong in errorText. The explanation follows when it
     * is non-null.
     */
    public static final void renderResultLabel(AnswerState answerState, String explanation, ProgressViewModel progressViewModel, UiComposer composer, int changed) {
        composer.Z(-1098243855);
        int dirty;
        // Codes are 4/2 for the answer ordinal, 32/16 for explanation and 256/128 for
        // progressViewModel. Bit 0x200 in changed, set by renderChallenge, selects composer.i
        // instead of composer.g.
        if ((changed & 6) == 0) {
            dirty = (composer.e(answerState.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(explanation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.g(progressViewModel) : composer.i(progressViewModel)) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            QuizColors quizColors = (QuizColors) composer.k(ThemeLocals.colors);
            boolean correct = answerState == AnswerState.Correct;
            Modifier boxModifier = Paddings.all(Decorations.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), RoundShapes.rounded(14.0F)), correct ? quizColors.successContainer : quizColors.errorContainer, RectangleShapeKt.getRectangleShape()), 14.0F);
            MeasurePolicy columnPolicy = Layouts.columnPolicy(new LayoutSpec(6.0F, true, new SpacingAlignment((byte) 5)), Alignment.Companion.getStart(), composer, 6);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnNode = ComposeModifiers.materialize(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.l(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.l0();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer compositeKey = hashCode;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKey);
            Updater.afterKeyHash(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, columnNode);
            MaterialText.text(progressViewModel.localize(correct ? "chp.correct" : "chp.wrong", MapsKt.emptyMap()), null, correct ? quizColors.successText : quizColors.errorText, TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(),
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // A null explanation leaves only the verdict line in the box.
            if (explanation == null) {
                composer.X(1918544884);
                composer.q(false);
            } else {
                composer.X(1918544885);
                MaterialText.text(explanation, null, quizColors.textPrimary, TextUnitKt.getSp(13.5), null, null, 0L, null, null, TextUnitKt.getSp(20), 0, false, 0, 0, null, composer, 24576,
                        48, 260074);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.R();
        }
        UpdateScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // ResultLabelBlock receives tag 6, the original changed value and the three arguments.
            endRestartGroup.d = new ResultLabelBlock((byte) 6, changed, answerState, explanation, progressViewModel);
        }
    }
}
