/*
 * Starts an AsyncOperation and attaches a CompletionListener to the returned future. The registry,
 * callback and both AtomicBoolean flags are passed by reference, so the listener sees flag changes
 * made elsewhere. ImmediateExecutor.INSTANCE is given as the listener's executor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackTask implements Runnable {
    public final ControllerRegistry registry;
    public final AsyncOperation task;
    public final AtomicBoolean running;
    public final OperationCallback callback;
    public final AtomicBoolean cancelled;

    public CallbackTask(ControllerRegistry registry, AsyncOperation task, AtomicBoolean running, OperationCallback callback, AtomicBoolean cancelled) {
        this.registry = registry;
        this.task = task;
        this.running = running;
        this.callback = callback;
        this.cancelled = cancelled;
    }

    @Override
    public final void run() {
        this.task.run().addListener(new CompletionListener(registry, running, callback, cancelled), ImmediateExecutor.INSTANCE);
    }
}
