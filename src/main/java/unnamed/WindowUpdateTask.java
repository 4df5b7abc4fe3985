package unnamed;

import java.io.IOException;
import kotlin.Unit;

public final class WindowUpdateTask implements n32 {
    public final id2 connection;
    public final int streamId;
    public final int increment;

    public WindowUpdateTask(id2 connection, int streamId, int increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object m() {
        id2 connection = this.connection;
        int streamId = this.streamId;
        int increment = this.increment;

        // An IOException is not rethrown. It is passed to connection.a with PROTOCOL_ERROR as both
        // codes, and the task still returns normally.
        try {
            connection.T.o(streamId, increment, true);
        } catch (IOException error) {
            po1 err = po1.PROTOCOL_ERROR;
            connection.a(err, err, error);
        }
        return Unit.INSTANCE;
    }
}
