// Stand-in: a list processor's scope: its suspending handler (suspend (receiver, entry) -> Any?).
package unnamed;

import kotlin.jvm.functions.Function3;

public class ProcessingScope {
    public final Function3 handler;

    public ProcessingScope(Function3 handler) {
        this.handler = handler;
    }
}
