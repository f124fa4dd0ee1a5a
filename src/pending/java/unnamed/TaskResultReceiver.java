/*
 * Completes a task with a null result when any result arrives, ignoring both the code and the
 * bundle. Results are delivered on the given handler when it is not null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultReceiver extends ResultReceiver {
    public final TaskCompletionSource taskSource;

    public TaskResultReceiver(Handler handler, TaskCompletionSource taskSource) {
        super(handler);
        this.taskSource = taskSource;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // trySetResult leaves an already completed task unchanged, so a repeated result does no
        // harm.
        this.taskSource.trySetResult(null);
    }
}
