package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passes the task's result to ModernAsyncTask.a when the future finishes.
 */
public final class AsyncTaskFuture extends FutureTask {
    public final ModernAsyncTask task;

    public AsyncTaskFuture(ModernAsyncTask xnVar, AsyncTaskWork iw3Var) {
        super(iw3Var);
        this.task = xnVar;
    }

    @Override
    public final void done() {
        ModernAsyncTask xnVar = this.task;
        AtomicBoolean taskInvoked = xnVar.A;
        try {
            Object obj = get();
            // ModernAsyncTask.a is skipped when the invoked flag is already set. A cancelled future passes null
            // instead of a result.
            if (taskInvoked.get()) {
                return;
            }
            xnVar.a(obj);
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e2) {
            // Errors thrown by the work are logged with their cause, not rethrown.
            ts3.n("An error occurred while executing doInBackground()", e2.getCause());
        } catch (CancellationException unused) {
            if (taskInvoked.get()) {
                return;
            }
            xnVar.a(null);
        } catch (Throwable th) {
            ts3.n("An error occurred while executing doInBackground()", th);
        }
    }
}
