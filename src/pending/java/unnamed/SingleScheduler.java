/*
 * RxJava scheduler that runs work on a scheduled thread pool of core size 1, created per instance.
 * Direct tasks are submitted at once when the delay is zero or negative and scheduled otherwise;
 * periodic tasks run at a fixed rate unless the period is not positive. Every worker wraps the
 * same executor. Rejected submissions are reported to MutableStateFactory.onError and answered
 * with EmptyDisposable instead of throwing.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {

    public static final NamedThreadFactory THREAD_FACTORY;

    public final AtomicReference<ScheduledExecutorService> executor;

    static {
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(0);
        scheduledExecutorService.shutdown();
        // The property rx2.single-priority defaults to 5 when unset or unparsable and is clamped
        // to 1..10, so 20 gives 10 and 0 gives 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue()));
        THREAD_FACTORY = new NamedThreadFactory("RxSingleScheduler", priority, true);
    }

    public SingleScheduler() {
        AtomicReference<ScheduledExecutorService> atomicReference = new AtomicReference<>();
        this.executor = atomicReference;
        boolean enabled = SchedulerConfig.enabled;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, THREAD_FACTORY);
        if (SchedulerConfig.enabled && (service instanceof ScheduledThreadPoolExecutor)) {
            // When SchedulerConfig.enabled is set, the executor is registered in
            // SchedulerConfig.executors, as both key and value.
            SchedulerConfig.executors.put((ScheduledThreadPoolExecutor) service, service);
        }
        // Published through the AtomicReference, which each scheduling method reads with get().
        atomicReference.lazySet(service);
    }

    @Override
    public final Worker createWorker() {
        return new ExecutorWorker(this.executor.get());
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable);
        AtomicReference<ScheduledExecutorService> atomicReference = this.executor;
        try {
            // The ScheduledRunnable receives its own future and is returned as the Disposable.
            scheduledRunnable.setFuture(delay <= 0 ? atomicReference.get().submit(scheduledRunnable) : atomicReference.get().schedule(scheduledRunnable, delay, timeUnit));
            return scheduledRunnable;
        } catch (RejectedExecutionException e) {
            MutableStateFactory.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final Disposable schedulePeriodicallyDirect(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        EmptyDisposable disposable = EmptyDisposable.INSTANCE;
        AtomicReference<ScheduledExecutorService> atomicReference = this.executor;
        // a non-positive period falls back to a task that reschedules itself on the executor
        if (period <= 0) {
            ScheduledExecutorService scheduledExecutorService = atomicReference.get();
            ScheduledTask scheduledTask = new ScheduledTask(runnable, scheduledExecutorService);
            try {
                scheduledTask.setFuture(initialDelay <= 0 ? scheduledExecutorService.submit(scheduledTask) : scheduledExecutorService.schedule(scheduledTask, initialDelay, timeUnit));
                return scheduledTask;
            } catch (RejectedExecutionException e) {
                MutableStateFactory.onError(e);
                return disposable;
            }
        }
        PeriodicRunnable periodicRunnable = new PeriodicRunnable(runnable);
        try {
            // scheduleAtFixedRate throws IllegalArgumentException for a non-positive period, which
            // is why such periods take the branch above.
            periodicRunnable.setFuture(atomicReference.get().scheduleAtFixedRate(periodicRunnable, initialDelay, period, timeUnit));
            return periodicRunnable;
        } catch (RejectedExecutionException e) {
            MutableStateFactory.onError(e);
            return disposable;
        }
    }
}
