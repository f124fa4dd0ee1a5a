/*
 * Runs a recomposition loop in the loader's run context. If jobRef holds a value, its scale factor
 * is first set from the animation scale flow and then kept current by a launched collector. On any
 * exit, normal or by exception, the collector is cancelled and the observer is removed from the
 * lifecycle.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageLoadContinuation(
    val jobRef: Ref.ObjectRef<ScaleFactorHolder?>,
    val loader: RecomposeRunner,
    val lifecycleOwner: LifecycleOwner,
    val observer: WindowLifecycleObserver,
    val view: View
) {

    suspend fun run(scope: CoroutineScope) {
        var scaleJob: Job? = null
        try {
            val job = jobRef.element
            if (job != null) {
                val scaleFlow = AnimationScaleFlows.forContext(view.context.applicationContext)
                job.scaleFactor.update(scaleFlow.value.toFloat())
                // Keeps following later scale changes while the loop runs
                scaleJob = scope.launch(block = ScaleFactorCollector(scaleFlow, job, null))
            }
            withContext(
                loader.runContext,
                RecompositionBlock(loader, RecomposeLoop(loader, null), frameClockOf(coroutineContext), null)
            )
        } finally {
            // Runs even when the loop throws or is cancelled, so the collector does not outlive
            // it.
            scaleJob?.cancel(null)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
