/*
 * Combines several unrelated interface implementations in one class and picks the behaviour from a
 * kind byte fixed at construction. The supported roles are component factories and executors,
 * playback listener and request callbacks, JSON parsers for rollout assignments, crash threads and
 * binary images, an identity easing, reflective extractor lookup and SDK version strings. Each
 * method switches on kind, and a kind that a method does not list takes that method's default
 * branch. The thread parser creates a kind 3 instance, which routes each frame through the default
 * branch of the same parser. The static helpers build formatted exception messages and throw them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.text.Charsets;

// Each instance behaves according to its kind.
public final class ModuleDispatcher implements ComponentFactory, ListenerEvent, CallbackRequestHandler, JsonObjectParser, Easing, SimpleAction, SdkVersionSource {
    /**
     * Selects the branch in every switch. The typed constructors ignore their arguments and only
     * fix this value.
     */
    public final byte kind;

    /**
     * Fixes kind 8, which makes b a no-op.
     */
    public ModuleDispatcher(PlaybackEnvironment ivVar, int i, int i2, boolean z) {
        this.kind = (byte) 8;
    }

    /**
     * Always throws. The helper never returns normally.
     */
    public static void fail() {
        throw new PlaybackFailure((byte) 5);
    }

    /**
     * Builds messages such as prefix + "5, length 3" when the prefix is given as str, then throws.
     */
    public static void illegalArgument(int index, int stringLength, String str) {
        StringBuilder message = new StringBuilder(str).append(index).append(", length ").append(stringLength);
        throw new IllegalArgumentException(message.toString());
    }

    public static void illegalState(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    /**
     * Throws the checked FileNotFoundException without declaring it, by way of sneakyThrow.
     */
    public static void throwFileNotFound(Object name, String str) {
        throw sneakyThrow(new FileNotFoundException(new StringBuilder(str).append(name).toString()));
    }

    @Override
    public Object A(ComponentContainer componentContainer) {
        // Kind 13 builds DefaultUserAgentPublisher from the LibraryVersion component set and one shared e72. Kinds 20–22 return
        // ScheduledExecutorServices from ExecutorsRegistrar. Every other kind returns
        // UiExecutor.INSTANCE.
        switch (this.kind) {
            // Collects every registered LibraryVersion, then reuses one process-wide e72
            // registrar.
            case 13: {
                Set set = componentContainer.b(UnqualifiedType.a(LibraryVersion.class));
                e72 registrar = e72.z;
                // Double-checked creation: the second read inside the class lock stops two threads
                // from each installing their own registrar.
                if (registrar == null) {
                    synchronized (e72.class) {
                        registrar = e72.z;
                        if (registrar == null) {
                            registrar = new e72((byte) 0);
                            e72.z = registrar;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(set, registrar);
            }
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 21:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 22:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default: {
                // This local is read but not used. Only UiExecutor.INSTANCE is returned.
                FirebaseLazy lazyExecutor = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            }
        }
    }

    @Override
    public void a() {
    }

    /**
     * Listener callback. Kinds 5, 7 and 8 ignore the event, and kind 6 flags the LoadErrorInfo by
     * setting w.
     */
    @Override
    public void b(Object obj) {
        switch (this.kind) {
            case 5:
                return;
            case 6:
                ((LoadErrorInfo) obj).w = true;
                return;
            case 7:
                return;
            case 8:
                return;
            // Reports a release timeout to the player as an ExoPlaybackException with type 2 and
            // error code 1003, with the PlaybackFailure as its cause.
            case 24: {
                PlayerComponent player = (PlayerComponent) obj;
                PlaybackFailure error = new PlaybackFailure("Player release timed out.", (byte) 2);
                player.w(new ExoPlaybackException(2, error, 1003));
                return;
            }
            // Kind 9 and any unlisted kind call H on the player.
            default:
                ((PlayerComponent) obj).H();
                return;
        }
    }

    /**
     * Parses one JSON object from the reader, with the object type chosen by kind. A required
     * field that is missing or null ends parsing early with a null result.
     */
    @Override
    public Object c(JsonReader reader) throws IOException {
        Object result = null;
        switch (this.kind) {
            // Kind 0 reads a rollout assignment. Unknown keys are skipped, and a repeated key
            // overwrites the earlier value.
            case 0: {
                RolloutAssignmentBuilder assignment = new RolloutAssignmentBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "parameterKey": {
                            String value = reader.nextString();
                            // A null string goes to ts3.r. If that call returns, the switch breaks
                            // and the method returns null without closing the object.
                            if (value != null) {
                                assignment.b = value;
                                continue;
                            }
                            ts3.r("Null parameterKey");
                            break;
                        }
                        case "templateVersion":
                            assignment.d = reader.nextLong();
                            // Bit 1 of e records that templateVersion was present, because 0 is
                            // also a valid long.
                            assignment.e |= 1;
                            continue;
                        // The nested object needs both ids. Other keys are skipped, and either id
                        // may come first.
                        case "rolloutVariant": {
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String variantField = reader.nextName();
                                if (!variantField.equals("variantId")) {
                                    if (!variantField.equals("rolloutId")) {
                                        reader.skipValue();
                                        continue;
                                    }
                                    rolloutId = reader.nextString();
                                    if (rolloutId != null) {
                                        continue;
                                    }
                                    ts3.r("Null rolloutId");
                                    return result;
                                }
                                variantId = reader.nextString();
                                if (variantId == null) {
                                    ts3.r("Null variantId");
                                    return result;
                                }
                            }
                            reader.endObject();
                            // When an id is missing, the message lists it. For example, only a
                            // rolloutId gives "Missing required properties: variantId".
                            if (rolloutId != null && variantId != null) {
                                assignment.a = new RolloutVariant(rolloutId, variantId);
                                continue;
                            }
                            StringBuilder builder = new StringBuilder();
                            if (rolloutId == null) {
                                builder.append(" rolloutId");
                            }
                            if (variantId == null) {
                                builder.append(" variantId");
                            }
                            Failures.illegalState(rt0.j("Missing required properties:", builder));
                            break;
                        }
                        case "parameterValue": {
                            String value = reader.nextString();
                            if (value != null) {
                                assignment.c = value;
                                continue;
                            }
                            ts3.r("Null parameterValue");
                            break;
                        }
                        default:
                            reader.skipValue();
                            continue;
                    }
                    return result;
                }
                reader.endObject();
                // The builder checks its own required fields when building.
                result = assignment.a();
                return result;
            }
            // Kind 1 reads a crash thread. Bit 1 of present marks importance, since 0 is a legal
            // value for it.
            case 1: {
                reader.beginObject();
                byte present = 0;
                int importance = 0;
                String threadName = null;
                List frames = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frames":
                            // Frames are read as a list by CrashReportJson.b. Each frame is parsed
                            // by a new kind 3 dispatcher, which goes through the default branch.
                            frames = CrashReportJson.b(reader, new ModuleDispatcher((byte) 3));
                            if (frames != null) {
                                continue;
                            }
                            ts3.r("Null frames");
                            break;
                        case "name":
                            threadName = reader.nextString();
                            if (threadName != null) {
                                continue;
                            }
                            ts3.r("Null name");
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            present |= 1;
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                    return result;
                }
                reader.endObject();
                // Every missing field is named in order. For example, a thread with only an
                // importance reports " name frames".
                if (present == 1 && threadName != null && frames != null) {
                    result = new CrashThread(importance, threadName, frames);
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (threadName == null) {
                        builder.append(" name");
                    }
                    if ((present & 1) == 0) {
                        builder.append(" importance");
                    }
                    if (frames == null) {
                        builder.append(" frames");
                    }
                    Failures.illegalState(rt0.j("Missing required properties:", builder));
                }
                return result;
            }
            // Kind 2 reads a binary image. Bit 1 of present marks baseAddress and bit 2 marks
            // size, so present must equal 3.
            case 2: {
                reader.beginObject();
                byte present = 0;
                String imageName = null;
                String uuid = null;
                long baseAddress = 0L;
                long size = 0L;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "name":
                            imageName = reader.nextString();
                            if (imageName != null) {
                                continue;
                            }
                            ts3.r("Null name");
                            break;
                        case "size":
                            size = reader.nextLong();
                            present |= 2;
                            continue;
                        case "uuid": {
                            // uuid is optional. It is Base64 without line wraps (flag 2), decoded
                            // into a String with Charsets.UTF_8.
                            byte[] bytes = Base64.decode(reader.nextString(), 2);
                            uuid = new String(bytes, Charsets.UTF_8);
                            continue;
                        }
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            present |= 1;
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                    return result;
                }
                reader.endObject();
                // Example: an image with a name and a size but no baseAddress has present = 2 and
                // reports " baseAddress".
                if (present == 3 && imageName != null) {
                    result = new CrashBinaryImage(baseAddress, size, imageName, uuid);
                } else {
                    StringBuilder builder = new StringBuilder();
                    if ((present & 1) == 0) {
                        builder.append(" baseAddress");
                    }
                    if ((present & 2) == 0) {
                        builder.append(" size");
                    }
                    if (imageName == null) {
                        builder.append(" name");
                    }
                    Failures.illegalState(rt0.j("Missing required properties:", builder));
                }
                return result;
            }
            default:
                // Every other kind delegates to CrashReportJson.f.
                return CrashReportJson.f(reader);
        }
    }

    /**
     * Identity easing: an input of 0.3 returns 0.3.
     */
    @Override
    public float d(float value) {
        return value;
    }

    /**
     * Looks up an extractor constructor through reflection, so the decoder modules are needed only
     * at run time. Reflection failures reach the caller.
     */
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Constructor constructor = null;
        switch (this.kind) {
            // Kind 10 returns the FLAC constructor taking an int only when
            // FlacLibrary.isAvailable() returns true. Otherwise it returns null.
            case 10:
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null))
                        ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class)
                        .getConstructor(int.class) : constructor;
            default:
                // Every other kind returns the no-argument MIDI extractor constructor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class)
                        .getConstructor();
        }
    }

    /**
     * Kind 28 reports targetSdkVersion and other kinds report minSdkVersion. Either returns ""
     * when the context has no ApplicationInfo.
     */
    @Override
    public String g(Context context) {
        String empty = "";
        switch (this.kind) {
            case 28: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : empty;
            }
            default: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : empty;
            }
        }
    }

    @Override
    public void h(Object request, RequestCallback callback) {
        // Kind 9 ignores the request. Every other kind passes the callback to the request, wrapped
        // in RequestCallbackWrapper.
        switch (this.kind) {
            case 9:
                return;
            default:
                ((PlayerComponent) request).d(new RequestCallbackWrapper(callback));
                return;
        }
    }

    /**
     * Fixes kind 7, which makes b a no-op.
     */
    public ModuleDispatcher(PlaybackEnvironment environment, int i) {
        this.kind = (byte) 7;
    }

    /**
     * Generic constructor. The caller picks the kind, which must match the interface role the
     * instance will serve.
     */
    public ModuleDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind 6, the kind that marks LoadErrorInfo in b.
     */
    public ModuleDispatcher(PlaybackEnvironment environment, UpstreamDataSource upstream, DataSpec dataSpec, IOException cause, boolean responseCacheHit) {
        this.kind = (byte) 6;
    }

    /**
     * The owner argument is ignored and only kind is kept.
     */
    public ModuleDispatcher(Object owner, byte kind) {
        this.kind = kind;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
