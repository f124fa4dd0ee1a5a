package unnamed

import android.view.Choreographer
import java.util.concurrent.TimeUnit

/**
 * A [Choreographer.FrameCallback] that is called on each display frame, measures the time since
 * the previous frame and reports the resulting frame rate to [observer].
 *
 * @param observer The [StatsSource] to notify on frame rate values.
 */
class FrameTimeObserver(val observer: StatsSource) : Choreographer.FrameCallback {
    /**
     * Frame time of the previous frame in nanoseconds, 0 before the first frame.
     */
    var lastFrameTimeNanos: Long = 0

    override fun doFrame(frameTimeNanos: Long) {
        // Skip first frame time
        val previousFrameTimeNanos = lastFrameTimeNanos
        // Zero means no earlier frame yet, so the first frame only records its time.
        if (previousFrameTimeNanos != 0L) {
            // Drop the value if it falls outside the [1..240] fps range
            val frameTimeInSeconds: Double = (frameTimeNanos - previousFrameTimeNanos).toDouble()
            // A zero or negative gap would give an infinite or negative rate, so it is dropped.
            if (frameTimeInSeconds > 0) {
                // Example: a gap of 16,666,667 ns gives 1e9 / 16,666,667 ≈ 60 Hz.
                val frameTimeHz = NANOS_PER_SECOND / frameTimeInSeconds
                if (frameTimeHz >= FPS_RANGE.min && frameTimeHz <= FPS_RANGE.max) {
                    observer.addSample(frameTimeHz)
                }
            }
        }
        lastFrameTimeNanos = frameTimeNanos

        // The callback re-posts itself each frame only while KeepRunning.DEFAULT returns true.
        if (KeepRunning.DEFAULT.invoke() as Boolean) {
            // re-register for the next frame
            try {
                Choreographer.getInstance().postFrameCallback(this)
            } catch (e: IllegalStateException) {
                // Posting throws on a thread with no looper; the error is logged and frames stop.
                LogUtils.log(InternalLogger.DEFAULT, "Unable to post VitalFrameCallback, thread doesn't have looper", e, 4)
            }
        }
    }

    companion object {
        val NANOS_PER_SECOND: Double = TimeUnit.SECONDS.toNanos(1).toDouble()
        val FPS_RANGE: FpsRange = FpsRange(1.0, 240.0)
    }
}
