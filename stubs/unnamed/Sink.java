// Stand-in: a sink of values that is closed when its writer is done.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Sink {
    public final List<Object> values = new ArrayList<>();
    public boolean closed;

    public void close() {
        closed = true;
    }
}
