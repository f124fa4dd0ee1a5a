/*
 * Draws animated loading shimmers. One overload rounds the element and fills it grey with a
 * diagonal white sweep; the other lays a coloured band over the content at a chosen angle. Both
 * use composed, so each element keeps its own infinite transition, and both draw the content first
 * and the moving gradient on top.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.getValue
import kotlin.math.cos
import kotlin.math.sin

/** A grey loading placeholder with a moving highlight, rounded by [cornerRadius]. */
fun Modifier.shimmerEffect(cornerRadius: Dp): Modifier = composed {
    // shift runs linearly from -1 to 2 every 1200 ms and then jumps back, so the band starts
    // wholly left of the element and ends wholly right of it.
    val shift by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    // Clipping first rounds both the grey fill and the highlight drawn after it.
    clip(RoundedCornerShape(cornerRadius)).background(Color(0xFFE6E6E6)).drawWithContent {
        drawContent()
        // At shift 0.5 on an element 200 px wide, x is 100, and the gradient runs from (0, 0) to
        // (200, height).
        val x = size.width * shift
        // The default clamp tile mode keeps everything beyond the gradient's ends transparent, so
        // only the band is lit.
        drawRect(
            Brush.linearGradient(
                listOf(Color.Transparent, Color.White.copy(alpha = 0.6f), Color.Transparent),
                start = Offset(x - size.width / 2, 0f),
                end = Offset(x + size.width / 2, size.height),
            )
        )
    }
}

/** A light band of [backgroundColor] sweeping across the content at [rotationAngle] degrees. */
fun Modifier.shimmerEffect(backgroundColor: Color, rotationAngle: Float, shimmerDuration: Int): Modifier = composed {
    // The timing is the same as above, except that one sweep lasts shimmerDuration milliseconds.
    val shift by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(shimmerDuration, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    // There is no clip or fill here; the band is drawn over the content as it is.
    drawWithContent {
        drawContent()
        val radians = Math.toRadians(rotationAngle.toDouble())
        // At angle 0, dx is width/4 and dy is 0, giving a horizontal gradient axis half the width
        // long; at 90 degrees the axis runs vertically.
        val dx = (cos(radians) * size.width / 4).toFloat()
        val dy = (sin(radians) * size.height / 4).toFloat()
        // The band's centre sits at mid-height and moves horizontally with shift.
        val center = Offset(size.width * shift, size.height / 2)
        drawRect(
            Brush.linearGradient(
                listOf(Color.Transparent, backgroundColor, Color.Transparent),
                start = Offset(center.x - dx, center.y - dy),
                end = Offset(center.x + dx, center.y + dy),
            )
        )
    }
}
