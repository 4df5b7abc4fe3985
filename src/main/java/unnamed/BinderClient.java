/*
 * Empty RemoteProxy subclass whose constructor forwards binder, descriptor and kind unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends RemoteProxy {

    public BinderClient(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
