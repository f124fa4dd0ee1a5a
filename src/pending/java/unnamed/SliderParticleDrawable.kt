/*
 * Animates and draws text particles: an optional anchor particle that bobs vertically, plus
 * particles that accelerate upward. doFrame, run by the Choreographer, moves the particles and
 * drops those that rise past the top of the bounds. It reposts itself while anything remains, then
 * invalidates. draw renders each particle through a label drawable built on every call. doFrame
 * clears isAnimating once neither an anchor nor any particles are left.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.Choreographer
import kotlin.math.sin
import kz.zenleria.arbuzkz.R

class SliderParticleDrawable(val context: Context) : Drawable(), Choreographer.FrameCallback {

    var anchorParticle: SliderParticle? = null

    val minParticleSize = context.resources.getDimensionPixelSize(R.dimen.slider_particle_system_particle_min_size)
    val maxParticleSize = context.resources.getDimensionPixelSize(R.dimen.slider_particle_system_particle_max_size)
    /**
     * Subtracted in doFrame, so it lifts the anchor's bob centre by this many pixels.
     */
    val anchorOffset = context.resources.getDimensionPixelSize(R.dimen.slider_particle_system_anchor_offset)

    val particles = ArrayList<SliderParticle>()
    /**
     * Collects the particles expiring in one frame so that removal happens after iteration; it is
     * cleared after each use.
     */
    val expiredParticles = ArrayList<SliderParticle>()

    /**
     * Zero means no frame has run yet, so the first frame only records the time and moves nothing.
     */
    var lastFrameTime = 0L
    var isAnimating = false

    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val textRect = Rect()
    var textDrawable : ParticleLabelDrawable?=null


    /**
     * Builds a new label drawable for the particle on each call and keeps it in textDrawable.
     * Rotations within ±30 degrees rotate the canvas about the particle's y, clamp x to at least
     * 50 (plus 100 when the rotation is negative), and raise the label by 150. Other rotations
     * translate only, with x clamped to at least 100, raising the label by 150, or lowering it by
     * 150 for rotations from 30 to 90 degrees. save and restore stop one particle's transform
     * leaking into the next.
     */
    fun drawParticle(
        canvas: Canvas, particle: SliderParticle
    ){
        textDrawable = ComposeUiSetter.create(context, particle.text,particle.size,particle.rotation)
        canvas.save()
        if (particle.rotation >= -30F && particle.rotation <= 30F) {
            var x = particle.x - textRect.width() / 2F
            if (x < 50F) x = 50F
            if (particle.rotation < 0) x+=100
            canvas.rotate(particle.rotation, textRect.centerX().toFloat(), particle.y)
            canvas.translate(x, particle.y + particle.offsetY-150- particle.size / 2F)

            textDrawable?.draw(canvas)
        } else {
            var yOffset = 150
            if (particle.rotation > 30F && particle.rotation <= 90F) {
                yOffset = -150
            }
            var x = particle.x - textRect.width() / 2F
            if (x < 100F) x = 100F
            canvas.translate(x, particle.y + particle.offsetY - yOffset - particle.size / 2F)
            textDrawable?.draw(canvas)
            canvas.rotate(particle.rotation, textRect.exactCenterX(), particle.y)
        }
        canvas.restore()
    }

    override fun doFrame(frameTimeNanos: Long) {
        anchorParticle?.run {
            // Wall-clock milliseconds divided by 8 are used as degrees, so one sine cycle takes
            // 360 × 8 = 2880 ms and offsetY swings 16 either side of -anchorOffset.
            val elapsedSec = (System.currentTimeMillis() / 8).toDouble()
            val sinus: Double = sin(Math.toRadians(elapsedSec))
            val vBias = 16.0
            offsetY = (vBias * sinus - anchorOffset).toFloat()
        }

        val now = System.currentTimeMillis()

        if (lastFrameTime != 0L) {
            val dt = (now - lastFrameTime) / 1000F

            val iterator = particles.iterator()

            while (iterator.hasNext()) {
                iterator.next().run {

                    // Speed grows by 1000 per second, so particles accelerate upward; at 60 fps dt
                    // ≈ 0.0167, speed gains about 16.7 and y falls by speed × dt.
                    speed += 1000 * dt
                    y -= speed * dt
                    // A particle expires once it is more than two sizes above the bounds' top, or
                    // when its size is negative.
                    if (y < (bounds.top - 2 * size) || size < 0F) {
                        expiredParticles.add(this)
                    }
                }
            }

            if (expiredParticles.isNotEmpty()) {
                particles.removeAll(expiredParticles)
                expiredParticles.clear()
            }
        }

        lastFrameTime = now

        // Stops rescheduling once nothing is left to animate, and otherwise posts this callback
        // for the next frame.
        if (anchorParticle == null && particles.isEmpty()) {
            isAnimating = false
        } else {
            Choreographer.getInstance().postFrameCallback(this)
        }

        invalidateSelf()
    }

    /**
     * The anchor is drawn first, so moving particles appear over it.
     */
    override fun draw(canvas: Canvas) {
        anchorParticle?.run {
            drawParticle(canvas, this)
        }

        particles.forEach {
            drawParticle(canvas, it)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
