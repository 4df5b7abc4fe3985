/*
 * Sends the typed feedback once per tap. It ignores the tap while a send is in flight or the
 * message is blank, raises sending, and passes the topic and trimmed message to the action
 * handler. The handler's callback lowers sending and sets sent only on success.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SendFeedbackHandler implements ComposableBlock {
    public final byte kind;
    public final ActionHandler actions;
    public final MutableState sending;
    public final MutableState message;
    public final MutableState topic;
    public final MutableState sent;

    public SendFeedbackHandler(ActionHandler actions, MutableState sending, MutableState message, MutableState topic, MutableState sent, byte kind) {
        this.kind = kind;
        this.actions = actions;
        this.sending = sending;
        this.message = message;
        this.topic = topic;
        this.sent = sent;
    }

    /** Sends the topic and message; the thank-you view follows once the server has it. */
    @Override
    public Object run() {
        String text = (String) this.message.getValue();
        // The sending check keeps a second tap from starting another request before the first
        // answers.
        if (Boolean.TRUE.equals(this.sending.getValue()) || Texts.isBlank(text)) {
            return Unit.INSTANCE;
        }
        this.sending.setValue(true);
        this.actions.sendFeedback((String) this.topic.getValue(), text.trim(), ok -> {
            // Sending drops on failure too, so the user can try again; message and topic are left
            // as they were.
            this.sending.setValue(false);
            if (ok) {
                this.sent.setValue(true);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
