/*
 * One callback class with two behaviours chosen by the kind byte each constructor sets: kind 0
 * handles an AnswerState, any other kind a FocusState. Both constructors spread their arguments
 * over the same generic first to seventh slots in different orders, and b() casts them back per
 * kind, so a constructor and its branch must agree on every slot.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ToggleSyncLambda implements q32 {
    /**
     * Set to 0 by the answer constructor and 1 by the text-field one; b() treats any non-zero
     * value like 1.
     */
    public final byte kind;
    public final CoroutineScope scope;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Slots here: first state, second service, third value, fourth IME options, fifth offset
     * mapping, sixth selection manager, seventh requester.
     */
    public ToggleSyncLambda(TextFieldState state, boolean enabled, TextInputService textInputService, TextFieldValue value, ImeOptions imeOptions, OffsetMapping offsetMapping, TextFieldSelectionManager selectionManager, CoroutineScope scope, BringIntoViewRequester bringIntoViewRequester) {
        kind = 1;
        this.first = state;
        this.enabled = enabled;
        this.second = textInputService;
        this.third = value;
        this.fourth = imeOptions;
        this.fifth = offsetMapping;
        this.sixth = selectionManager;
        this.scope = scope;
        this.seventh = bringIntoViewRequester;
    }

    /**
     * Slots here: first error flow, second refresh flow, third loading flow, fourth enabled flow,
     * fifth image flow, sixth view model, seventh ChallengeItem.
     */
    public ToggleSyncLambda(CoroutineScope scope, y04 errorStatsFlow, boolean enableSync, ProgressViewModel viewModel, y04 refreshShortsFlow, ChallengeItem onToggleSync, y04 isLoadingFlow, y04 isEnabledFlow, y04 imageUrlsFlow) {
        this.kind = (byte) 0;
        this.scope = scope;
        this.first = errorStatsFlow;
        this.enabled = enableSync;
        this.sixth = viewModel;
        this.second = refreshShortsFlow;
        this.seventh = onToggleSync;
        this.third = isLoadingFlow;
        this.fourth = isEnabledFlow;
        this.fifth = imageUrlsFlow;
    }

    @Override
    public final Object b(Object old) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object seventh = this.seventh;
        CoroutineScope scope = this.scope;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                y04 errorStatsFlow = (y04) first;
                ProgressViewModel viewModel = (ProgressViewModel) sixth;
                y04 refreshShortsFlow = (y04) second;
                ChallengeItem onToggleSync = (ChallengeItem) seventh;
                y04 isLoadingFlow = (y04) third;
                y04 isEnabledFlow = (y04) fourth;
                y04 imageUrlsFlow = (y04) fifth;
                AnswerState it = (AnswerState) old;
                // The flag is set synchronously, before the coroutine is even launched, so
                // observers see true as soon as b() runs.
                errorStatsFlow.setValue(true);
                // ValidateStateCoroutine receives the enabled flag, the view model, the
                // AnswerState and all four flows, errorStatsFlow included, and runs in scope
                // without being awaited; b() returns Unit at once.
                ScopeLaunch.launch(scope, null, new ValidateStateCoroutine(this.enabled, viewModel, refreshShortsFlow, onToggleSync, it, isLoadingFlow, isEnabledFlow, errorStatsFlow, imageUrlsFlow), 3);
                return unit;
            default:
                TextFieldState state = (TextFieldState) first;
                TextInputService textInputService = (TextInputService) second;
                TextFieldValue value = (TextFieldValue) third;
                ImeOptions imeOptions = (ImeOptions) fourth;
                OffsetMapping offsetMapping = (OffsetMapping) fifth;
                TextFieldSelectionManager selectionManager = (TextFieldSelectionManager) sixth;
                BringIntoViewRequester bringIntoViewRequester = (BringIntoViewRequester) seventh;
                FocusState focusState = (FocusState) old;
                // Nothing happens when the stored state already matches focusState.a(), so a repeated
                // identical value has no side effects.
                if (state.b() != focusState.a()) {
                    boolean isFocused = focusState.a();
                    y04 hasFocus = state.f;
                    hasFocus.setValue(isFocused);
                    // The first call runs only when both state.b() and the enabled flag fixed at
                    // construction are true; otherwise TextInputSessions.endInputSession runs.
                    if (state.b() && this.enabled) {
                        TextInputSessions.startInputSession(textInputService, state, value, imeOptions, offsetMapping);
                    } else {
                        TextInputSessions.endInputSession(state);
                    }

                    // The two checks below are complementary. When focusState.a() is true, work is
                    // launched only if state.d() is non-null; when it is false, selectionManager is
                    // cleared instead.
                    if (focusState.a()) {
                        TextLayoutLines layoutLines = state.d();
                        if (layoutLines != null) {
                            // The launched coroutine uses the value and offset mapping captured at
                            // construction, not values read at focus time.
                            ScopeLaunch.launch(scope, null, new BringSelectionEndIntoView(bringIntoViewRequester, value, state, layoutLines, offsetMapping, null, (byte) 2), 3);
                        }
                    }

                    if (!focusState.a()) {
                        selectionManager.d(null);
                    }
                }

                return unit;
        }
    }

    /**
     * Assigned in both constructors despite its position: kind 0 forwards it to the coroutine,
     * kind 1 uses it to gate starting an input session.
     */
    public final boolean enabled;
}
