/*
 * Click callback for one feedback topic that writes the topic's id into the shared state,
 * replacing any earlier choice, so the last tapped topic wins.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Picks a feedback topic. */
public final class ItemHandler implements ComposableBlock {
    public final FeedbackTopic topic;
    public final MutableState state;
    public final byte kind;

    public ItemHandler(FeedbackTopic topic, MutableState state, byte kind) {
        this.topic = topic;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        this.state.setValue(this.topic.id);
        return Unit.INSTANCE;
    }
}
