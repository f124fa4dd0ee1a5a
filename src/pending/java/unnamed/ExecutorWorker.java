/*
 * Runs runnables on a ScheduledExecutorService, registering each task in the tasks container,
 * which is disposed with the worker; once disposed, or on rejection, scheduling returns a
 * placeholder disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorWorker extends JW1 {
    public final ScheduledExecutorService executor;
    /**
     * Volatile, so a dispose on one thread is seen by later schedule calls on other threads.
     */
    public volatile boolean disposed;
    public final VL tasks;

    public ExecutorWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.tasks = new VL(0);
    }

    @Override
    public final Disposable a(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (this.disposed) {
            return Vc0.INSTANCE;
        }
        EW1 task = new EW1(runnable, this.tasks);
        this.tasks.a(task);
        try {
            // A delay of zero or less submits at once instead of scheduling.
            task.a(delay <= 0 ? this.executor.submit((Callable) task) : this.executor.schedule((Callable) task, delay, timeUnit));
            return task;
        } catch (RejectedExecutionException e) {
            // A rejection disposes the whole worker, so later calls skip the executor.
            dispose();
            Zw0.V(e);
            return Vc0.INSTANCE;
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.tasks.dispose();
    }
}
