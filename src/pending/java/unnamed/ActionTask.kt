/*
 * Runs one of several jobs chosen by kind, either as a Callable or as an Rx Function whose apply()
 * ignores its input and returns target. call() casts target to the type each kind expects, so a
 * mismatched pair throws ClassCastException. Any kind outside 0 to 6 snapshots a weakly held view.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View
import androidx.core.os.OperationCanceledException
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class ActionTask : Callable<Any?>, Function<Any, Any?> {
    val target: Any?
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Holds the view only weakly, so a pending snapshot does not keep it alive; kind 7 falls
     * through to the else branch in call().
     */
    constructor(rootView: View) {
        target = WeakReference(rootView)
        kind = 7
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            1 -> {
                // Trims, and rebuilds when needed, under the state's own lock and only while a
                // writer is open; operationCount restarts at 0 after each rebuild.
                synchronized(target as ReplayState) {
                    val replayState = target as ReplayState
                    if (replayState.writer != null) {
                        replayState.trim()
                        if (replayState.needsRebuild()) {
                            replayState.rebuild()
                            replayState.operationCount = 0
                        }
                    }
                }
                return null
            }
            0 -> {
                (target as ExceptionEvent).run()
                return null
            }
            2 -> return target
            3 -> return target as ValueHolder
            4 -> {
                val loaderTask = target as LoaderTask
                loaderTask.running.set(true)
                var result: Any? = null
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    try {
                        result = loaderTask.loader.onLoadInBackground()
                    } catch (e: OperationCanceledException) {
                        // A cancellation is swallowed only if the task was already marked
                        // cancelled; otherwise it propagates.
                        if (!loaderTask.cancelled.get()) {
                            throw e
                        }
                    }
                    Binder.flushPendingCommands()
                } catch (t: Throwable) {
                    loaderTask.cancelled.set(true)
                    throw t
                } finally {
                    // Runs on every exit, so the result is always delivered, as null after a
                    // failure.
                    loaderTask.deliverResult(result)
                }
                return result
            }
            5 -> return (target as Observable<*>).replay()
            6 -> return (target as ValueSupplier).invoke()
            else -> {
                val view = (target as WeakReference<*>).get() as View?
                var bitmapAsString = ""
                // A collected or zero-sized view yields an empty string instead of a bitmap.
                if (view != null && view.width != 0 && view.height != 0) {
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    val out = ByteArrayOutputStream()
                    // Quality 10 keeps the JPEG small, and Base64 flag 2 is NO_WRAP, so the string
                    // has no line breaks.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out)
                    bitmapAsString = Base64.encodeToString(out.toByteArray(), 2)
                }
                return bitmapAsString
            }
        }
    }

    override fun apply(view: Any): Any? {
        return target
    }
}
