/*
 * Times how long each Activity stays resumed, keeping one TimingRecord per activity in a weak map;
 * resume stamps a start time and pause turns it into a duration.
 */
package unnamed

import android.app.Activity
import java.util.WeakHashMap

@Suppress("UNCHECKED_CAST")
internal class ActivityTimingTracker(
    // Either the per-activity timing map or the continuation resumed by onResult
    private val timings: Any = WeakHashMap<Activity, TimingRecord>()
) : ActivityLifecycleCallback {

    override fun onResult(value: Any?) {
        (timings as CallbackContinuation<ByteArray>)
            .resumeWith(Result.success(value as ByteArray))
    }

    fun onActivityPaused(view: Activity) {
        (timings as WeakHashMap<Activity, TimingRecord?>)[view]?.apply {
            val start = start
            duration = if (start != null) {
                System.nanoTime() - start
            } else {
                0L
            }
            if (persistent) {
                isRunning = false
            }
        }
    }

    fun onActivityResumed(view: Activity) {
        val map = timings as WeakHashMap<Activity, TimingRecord?>
        // A key already mapped to null stays null, so no record is created for it.
        val timing = if (map.containsKey(view)) {
            map[view]
        } else {
            TimingRecord(System.nanoTime()).also { map[view] = it }
        }
        // New records already carry a start; this only re-stamps an existing record whose start
        // was cleared.
        if (timing != null && timing.start == null) {
            timing.start = System.nanoTime()
        }
    }
}
