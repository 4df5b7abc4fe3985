/*
 * RemoteProxy subclass that adds nothing and forwards binder, descriptor and kind unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends RemoteProxy {

    public BinderConnection(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
