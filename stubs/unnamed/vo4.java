// Stand-in: kotlinx.coroutines.channels.ProducerScope under its renamed name (the real scope inside).
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

public final class vo4 {
    public final ProducerScope<Object> scope;

    public vo4(ProducerScope<Object> scope) {
        this.scope = scope;
    }
}
