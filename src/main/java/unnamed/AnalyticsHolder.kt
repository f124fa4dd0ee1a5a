/*
 * Holds the shared analytics instance and the lock that guards its creation.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** Double-checked holder of the one [FirebaseAnalytics] instance. */
object AnalyticsHolder {
    /**
     * Volatile, so a value set under the lock is seen by threads that read it without locking.
     */
    @Volatile
    var instance: FirebaseAnalytics? = null
    val lock = Any()
}
