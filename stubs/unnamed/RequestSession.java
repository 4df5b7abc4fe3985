// Stand-in: an HTTP client session: its bearer token and the suspending send (suspend (url, headers) -> response).
package unnamed;

import kotlin.jvm.functions.Function3;

public class RequestSession {
    public final String token;
    public final Function3 send;

    public RequestSession(String token, Function3 send) {
        this.token = token;
        this.send = send;
    }
}
