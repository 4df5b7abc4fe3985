// Stand-in: the suspend function that RequestContinuation re-enters: sends a request for a path under its base URL
// with the session's headers, and answers the response.
package unnamed;

import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public class RequestHandler {
    public final RequestSession session;
    public final String baseUrl;

    public RequestHandler(RequestSession session, String baseUrl) {
        this.session = session;
        this.baseUrl = baseUrl;
    }

    public Object execute(Object path, Continuation cont) {
        RequestContinuation frame;
        if (cont instanceof RequestContinuation && (((RequestContinuation) cont).flags & Integer.MIN_VALUE) != 0) {
            frame = (RequestContinuation) cont;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new RequestContinuation(this, SuspendFrame.of(cont));
        }
        Object result = frame.result;
        switch (frame.flags) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.session = session;
                frame.delegate = this;
                frame.headers = new LinkedHashMap();
                frame.headers.put("Authorization", "Bearer " + session.token);
                frame.url = baseUrl + path;
                frame.flags = 1;
                result = session.send.invoke(frame.url, frame.headers, frame);
                return result;
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
