/*
 * State of one particle: position, motion vectors, lifetime, fade and gravity switches, and a
 * Paint set to its colour at construction.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Paint

class Particle(
    val location: Vector2,
    color: Int,
    size: ParticleSize,
    val shape: ParticleShape,
    var lifetime: Long,
    val fades: Boolean,
    val acceleration: Vector2,
    val velocity: Vector2,
    spinEnabled: Boolean,
    val gravityEnabled: Boolean
) {
    val width: Float = size.width
    val height: Float =
        size.height * Resources.getSystem().displayMetrics.density
    val paint: Paint = Paint()

    var alpha: Int = 255
    var scale: Float = height
    var rotation: Float = 0f
    val maxSize: Float = 60f
    /**
     * With spin enabled, the base b is density × 0.29 and spin is b plus nextFloat() × 3b, so
     * density 2 gives 0.58 + nextFloat() × 1.74; with spin disabled, spin is 0.
     */
    var spin: Float = (3 * (Resources.getSystem().displayMetrics.density * 0.29f)).takeIf {
        spinEnabled
    }?.let { RandomSource.DEFAULT.nextFloat() * it + (Resources.getSystem().displayMetrics.density * 0.29f) } ?: 0F

    init {
        paint.setColor(color)
    }
}
