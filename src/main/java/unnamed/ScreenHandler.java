/*
 * Serves as the click handler for two buttons, chosen by which constructor built it. Kind 0 saves
 * a profile through ActionHandler and closes the screen on success, and kind 1 marks a lesson step
 * finished. The shared fields busy, first and second hold different MutableState values for each
 * kind, so run reads them according to kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ScreenHandler implements ComposableBlock {
    /**
     * Set by the constructor used: 0 selects the profile save and 1 the confirm step.
     */
    public final byte kind;
    public final Object source;
    public final ActionHandler actions;
    public final Strings messages;
    public final ComposableBlock onClose;
    public final MutableState busy;
    public final MutableState first;
    public final MutableState second;

    /** Saves the profile: busy is the saving flag, first the name and second the avatar; closes once saved. */
    public ScreenHandler(ActionHandler actions, MutableState saving, Strings messages, ComposableBlock onClose, MutableState name, MutableState avatar) {
        this.kind = 0;
        this.source = null;
        this.actions = actions;
        this.busy = saving;
        this.messages = messages;
        this.onClose = onClose;
        this.first = name;
        this.second = avatar;
    }

    /** The confirm button of ScreenContent variant 5: marks the step finished. */
    public ScreenHandler(LessonSource source, MutableState finished, ActionHandler actions, MutableState answer, Strings messages, MutableState flags) {
        this.kind = 1;
        this.source = source;
        this.actions = actions;
        this.busy = finished;
        this.messages = messages;
        this.onClose = null;
        this.first = answer;
        this.second = flags;
    }

    @Override
    public Object run() {
        switch (this.kind) {
            case 0:
                // While a save is running, further clicks return at once, so only one saveProfile
                // call is in flight at a time.
                if (Boolean.TRUE.equals(this.busy.getValue())) {
                    return Unit.INSTANCE;
                }
                this.busy.setValue(true);
                // The name is trimmed and the avatar is sent as is. The callback clears busy
                // whether or not the save worked, and onClose runs only when ok is true.
                this.actions.saveProfile(((String) this.first.getValue()).trim(), (String) this.second.getValue(), ok -> {
                    this.busy.setValue(false);
                    if (ok) {
                        this.onClose.run();
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            default:
                this.busy.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
