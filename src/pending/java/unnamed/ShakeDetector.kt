/*
 * Listens for sensor events and calls the shake callback when the magnitude of the first three
 * values, in units of standard gravity, exceeds 2.3. Each callback body runs under ExceptionGuard,
 * which skips the call while the guard reports this instance as crashing and receives any
 * throwable.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Device shake detector
 */
internal class ShakeDetector : SensorEventListener {

    var shakeCallback: ShakeCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (ExceptionGuard.isCrashing(this)) return
        try {
            // When no callback is set, the event is ignored before any math.
            val shakeCallback = shakeCallback ?: return

            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            val gForceX = (x / SensorManager.GRAVITY_EARTH).toDouble()
            val gForceY = (y / SensorManager.GRAVITY_EARTH).toDouble()
            val gForceZ = (z / SensorManager.GRAVITY_EARTH).toDouble()

            // For example, values of 20, 10 and 5 give sqrt(525), about 22.9 m/s², which is about
            // 2.34 g and triggers a shake. A device at rest reads about 1 g and does not.
            val gForce = sqrt(gForceX * gForceX + gForceY * gForceY + gForceZ * gForceZ)
            if (gForce > 2.3) {
                shakeCallback.onShake()
            }
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(this, e)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (ExceptionGuard.isCrashing(this)) return
        try {
            // empty implementation
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(this, e)
        }
    }

}
