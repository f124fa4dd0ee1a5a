/*
 * Tracks whether the app is in the foreground by counting started and resumed activities, and acts
 * only when a count crosses between 0 and 1. Resumed-count changes drive the SessionCallback
 * foreground and background calls. Started-count changes drive WorkManager: the last stop
 * schedules an upload when the network is down, and the next first start cancels work. During a
 * switch between activities, resumedCount can reach zero, so onBackground then onForeground fire.
 * startedCount stays above zero because the new activity starts before the old one stops.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.WorkManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class ActivityLifecycleTracker
internal constructor(val callback: SessionCallback) :
    Application.ActivityLifecycleCallbacks {

  val resumedCount = AtomicInteger(0)
  val startedCount = AtomicInteger(0)

  // No activity has been resumed yet, so start out as backgrounded
  val backgrounded = AtomicBoolean(true)
  val shouldReschedule = AtomicBoolean(true)

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // noop
  }

  override fun onActivityStarted(activity: Activity) {
    if (startedCount.incrementAndGet() == 1) {
      // getAndSet clears the flag, so work is cancelled only on the first start after a background
      // stop. cancelAllWork drops every enqueued WorkManager job of the app, not only uploads.
      if (shouldReschedule.getAndSet(false)) {
        val context = callback.contextRef.get()
        if (context != null && isWorkManagerInitialized(context)) {
          try {
            WorkManager.getInstance(context).cancelAllWork()
          } catch (e: IllegalStateException) {
            Logging.logger.error("Error cancelling the UploadWorker", e)
          }
        }
      }
    }
  }

  override fun onActivityResumed(activity: Activity) {
    if (resumedCount.incrementAndGet() == 1) {
      if (backgrounded.getAndSet(false)) {
        callback.onForeground()
      }
    }
  }

  override fun onActivityPaused(activity: Activity) {
    if (resumedCount.decrementAndGet() == 0) {
      if (backgrounded.getAndSet(true) == false) {
        callback.onBackground()
      }
    }
  }

  override fun onActivityStopped(activity: Activity) {
    if (startedCount.decrementAndGet() == 0 && backgrounded.get()) {
      if (callback.networkMonitor.currentStatus().state == NetworkState.NETWORK_NOT_CONNECTED) {
        val context = callback.contextRef.get()
        if (context != null && isWorkManagerInitialized(context)) {
          UploadScheduler.schedule(context)
        }
      }
      shouldReschedule.set(true)
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    // noop
  }

  override fun onActivityDestroyed(activity: Activity) {
    // noop
  }

  // WorkManager.getInstance throws while WorkManager is not initialized
  private fun isWorkManagerInitialized(context: Context): Boolean =
    try {
      WorkManager.getInstance(context)
      true
    } catch (e: Exception) {
      false
    }
}
