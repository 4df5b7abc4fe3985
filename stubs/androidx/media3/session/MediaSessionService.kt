// Stand-in: media3's MediaSessionService (not served on Maven Central): the service class whose static field the
// session's media-button task reads.
package androidx.media3.session

abstract class MediaSessionService : android.app.Service() {
    companion object {
        /** The service's interface version. */
        @JvmField val D = 7
    }
}
