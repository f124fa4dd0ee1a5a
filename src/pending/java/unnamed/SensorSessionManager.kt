/*
 * Hands out a session id that is created lazily as a random UUID and then reused on later calls.
 * ExceptionGuard wraps the work, so a crashing state or any thrown error yields null instead of an
 * exception.
 */
package unnamed

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object SensorSessionManager {

    private val helper = SessionTrigger()
    private var sensorManager: SensorManager? = null
    private var listener: SessionIndexer? = null
    private val firstRun = AtomicBoolean(true)
    private val enabled = AtomicBoolean(false)
    private var sessionId: String? = null
    @Volatile
    private var initialized: Boolean = false

    @JvmStatic
    fun getCurrentSessionId(): String? {
        // Once ExceptionGuard reports this class as crashing, every call returns null without
        // touching the id.
        if (ExceptionGuard.isCrashing(SensorSessionManager::class.java)) return null
        try {
            // The first call that finds no id creates one, and later calls return that same
            // string.
            if (this.sessionId == null) {
                this.sessionId = UUID.randomUUID().toString()
            }
            val localSessionId = this.sessionId
            if (localSessionId == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }
            return localSessionId
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(SensorSessionManager::class.java, e)
            return null
        }
    }
}
