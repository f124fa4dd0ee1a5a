/*
 * Bundles several unrelated background steps behind one Runnable, and mode chooses which one runs.
 * Modes 0 to 4 work on a callback registry or on worker tasks: they remove a callback, forward a
 * worker's foreground info, fetch that info, start work after an earlier future resolves, or
 * record the worker's result. Any other mode, including the 5 set by the holder constructor, loads
 * a group icon into the holder's view with Glide.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.work.Worker
import com.bumptech.glide.Glide
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

// Runnable whose work is selected by [mode]; [owner] and [argument] are the objects that work acts on.
class DispatchRunnable(@JvmField val mode: Int, @JvmField val owner: Any?, @JvmField val argument: Any?) : Runnable {

    /**
     * Stores the context as owner and the holder as argument, which is the order in which the icon
     * branch casts them.
     */
    constructor(holder: StorylyGroupHolder, context: Context) : this(5, context, holder)

    override fun run() {
        when (mode) {
            // Marks the callback as disabled and drops it from the registry.
            0 -> {
                // In this mode argument is the callback and owner is the registry that holds it.
                val callback = argument as TrackedCallback
                callback.disabled = true
                (owner as CallbackRegistry).callbacks.remove(callback)
            }
            // Hands the worker's foreground info to the foreground processor, unless the result was cancelled.
            1 -> {
                val task = owner as WorkerWrapperTask
                // A cancelled result is left as it is, and nothing is fetched or posted.
                if (task.result.state !is CancelledState) {
                    try {
                        // get() blocks until the future is done. A null info throws through error,
                        // and that exception, like any thrown by get, lands in the catch and fails
                        // the result.
                        val info = (argument as SettableFuture).get() as ForegroundInfo?
                            ?: error(
                                "Worker was marked important (${task.workSpec.workerClassName}) " +
                                    "but did not provide ForegroundInfo",
                            )
                        Logger.get().debug(WorkerWrapperTask.TAG, "Updating notification for ${task.workSpec.workerClassName}")
                        val result = task.result
                        val processor = task.foregroundProcessor
                        val context = task.context
                        val id = task.worker.getId()
                        val updateFuture = SettableFuture()
                        val update = ForegroundUpdateRunnable(processor, updateFuture, id, info, context)
                        // The update runs on the processor's task executor, and result is then
                        // chained to updateFuture, so the task's result completes only when that
                        // update does.
                        processor.taskExecutor.execute(update)
                        result.setFuture(updateFuture)
                    } catch (t: Throwable) {
                        // Any failure, including missing foreground info, is reported through the
                        // task's result future instead of escaping run.
                        task.result.setException(t)
                    }
                }
            }
            // Completes the future with the worker's foreground info.
            2 -> {
                val future = argument as SettableFuture
                try {
                    // Whatever getForegroundInfo returns, null included, becomes the future's
                    // value, and a throw becomes its exception.
                    future.set((owner as Worker).getForegroundInfo())
                } catch (t: Throwable) {
                    future.setException(t)
                }
            }
            // Starts the work once the preceding future is done, unless the work was cancelled.
            3 -> {
                val task = owner as WorkerRunnable
                if (task.future.state !is CancelledState) {
                    // get() waits for the earlier future. If that future failed, its exception
                    // skips startWork and fails task.future instead.
                    try {
                        (argument as SettableFuture).get()
                        Logger.get().debug(WorkerRunnable.TAG, "Starting work for ${task.workSpec.workerClassName}")
                        // From here task.future follows the future that startWork returns.
                        task.future.setFuture(task.worker.startWork())
                    } catch (t: Throwable) {
                        task.future.setException(t)
                    }
                }
            }
            // Records the worker's result and always finishes the work.
            4 -> {
                val msg = argument as String
                val task = owner as WorkerRunnable
                try {
                    // A null result is only logged as a warning, so task.result keeps whatever
                    // value it held before.
                    val result = task.future.get() as ListenableWorkerResult?
                    if (result == null) {
                        Logger.get().warning(WorkerRunnable.TAG, "${task.workSpec.workerClassName} returned a null result. Treating it as a failure.")
                    } else {
                        Logger.get().debug(WorkerRunnable.TAG, "${task.workSpec.workerClassName} returned a $result.")
                        task.result = result
                    }
                } catch (e: CancellationException) {
                    val logger = Logger.get()
                    // Cancellation is logged at info level only when the logger's level allows it,
                    // and it is not reported as an error.
                    if (logger.loggingLevel <= Log.INFO) {
                        Log.i(WorkerRunnable.TAG, "$msg was cancelled", e)
                    }
                } catch (e: InterruptedException) {
                    Logger.get().error(WorkerRunnable.TAG, "$msg failed because it threw an exception/error", e)
                } catch (e: ExecutionException) {
                    Logger.get().error(WorkerRunnable.TAG, "$msg failed because it threw an exception/error", e)
                } finally {
                    // onWorkFinished runs on every path, whether the result was recorded, missing,
                    // cancelled or failed.
                    task.onWorkFinished()
                }
            }
            else -> {
                // Loads the group icon: either the full image URL or the prefix joined with the group item's path.
                val holder = argument as StorylyGroupHolder
                // Ordinal 0 uses the layer's full image URL. Ordinal 1 joins the prefix with the
                // group item's icon path, so prefix "p/" and path "a.png" give "p/a.png". Any
                // other value returns without loading anything.
                val url = when (holder.storylyLayer.imageSource.ordinal) {
                    0 -> holder.storylyLayer.imageUrl
                    1 -> {
                        val path = holder.storylyGroupItem.iconPath
                        holder.storylyLayer.imageUrlPrefix + path
                    }
                    else -> return
                }
                val options = FadeTransitionOptions()
                // Glide applies this fade transition when the loaded image is shown.
                options.transitionFactory = FadeTransitionFactory()
                // Passing the application context ties the request to the application's lifecycle
                // rather than to the context that was passed in.
                Glide.with((owner as Context).applicationContext)
                    .load(url)
                    .transition(options)
                    .into(StorylyGroupHolder.iconView(holder))
            }
        }
    }
}
