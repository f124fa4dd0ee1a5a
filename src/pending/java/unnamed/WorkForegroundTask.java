/*
 * A Runnable that completes future either at once or through work posted to the main executor. For
 * an expedited spec below API 31, it posts a TaskRunnable3 to the main executor with a new pending
 * future. It also registers a DispatchRunnable on that pending future, which runs on the main
 * executor as well. Every other spec completes future with null straight away.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundTask implements Runnable {
    public static final String TAG;
    public final ResultFuture future;
    public final Context context;
    public final WorkSpecRecord workSpec;
    public final WorkerTask foregroundUpdater;
    public final ForegroundNotifier notificationUpdater;
    public final TaskExecutor taskExecutor;

    static {
        TAG = ColorLogParser.createTag("WorkForegroundRunnable");
    }

    public WorkForegroundTask(Context context, WorkSpecRecord workSpec, WorkerTask foregroundUpdater, ForegroundNotifier notificationUpdater, TaskExecutor taskExecutor) {

        this.future = new ResultFuture();

        this.context = context;
        this.workSpec = workSpec;
        this.foregroundUpdater = foregroundUpdater;
        this.notificationUpdater = notificationUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        WorkSpecRecord spec = this.workSpec;
        // API 31 is the boundary, so at 31 and above even expedited specs complete at once.
        // taskExecutor must be a WorkTaskExecutor, or the cast below fails.
        if (spec.expedited && Build.VERSION.SDK_INT < 31) {
            AbstractResultFuture pending = new ResultFuture();
            WorkTaskExecutor executor = (WorkTaskExecutor) this.taskExecutor;
            executor.mainExecutor.execute(new TaskRunnable3(2, this, pending));
            pending.addListener(new DispatchRunnable(1, this, pending), executor.mainExecutor);
        } else {
            this.future.set(null);
        }
    }
}
