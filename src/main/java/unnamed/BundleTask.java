/*
 * Wraps a service call as a Callable so it can be submitted and run later: call() makes sure the
 * owner's service is ready, then executes the stored extras and request on it and returns the
 * result.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleTask implements Callable {
    public final byte mode;
    public final BundleRequest request;
    public final Bundle extras;
    public final BundleTaskOwner owner;

    public BundleTask(BundleTaskOwner owner, BundleRequest request, Bundle extras, byte mode) {
        this.mode = mode;
        this.request = request;
        this.extras = extras;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        byte m = mode;
        Bundle extrasData = extras;
        BundleRequest tReq = request;
        BundleTaskOwner owner = this.owner;

        // Either mode value follows the same steps, and ensureReady runs before execute each time.
        if (m == 0) {
            BundleService svc = owner.service;
            svc.ensureReady();
            return svc.execute(extrasData, tReq);
        } else {
            BundleService svc = owner.service;
            svc.ensureReady();
            return svc.execute(extrasData, tReq);
        }
    }
}
