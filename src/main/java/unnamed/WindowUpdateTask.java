package unnamed;

import java.io.IOException;
import kotlin.Unit;
import okhttp3.internal.http2.ErrorCode;

public final class WindowUpdateTask implements n32 {
    public final Http2Connection connection;
    public final int streamId;
    public final int increment;

    public WindowUpdateTask(Http2Connection connection, int streamId, int increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object m() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        int increment = this.increment;

        // An IOException is not rethrown. It is passed to connection.close with PROTOCOL_ERROR as both
        // codes, and the task still returns normally.
        try {
            connection.writer.windowUpdate(streamId, increment, true);
        } catch (IOException error) {
            ErrorCode err = ErrorCode.PROTOCOL_ERROR;
            connection.close(err, err, error);
        }
        return Unit.INSTANCE;
    }
}
