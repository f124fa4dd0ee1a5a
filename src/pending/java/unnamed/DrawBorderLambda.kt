/*
 * One invokable class whose kind picks among three behaviours, with target and scale read
 * differently for each kind: a scaled frame outline, a bottom border under content, and a
 * frame-clock callback for an animation source. The argument's type depends on kind too, and a
 * mismatched kind and argument fails at its cast.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.roundToLong

internal class DrawBorderLambda(
    val target: Any?,
    val kind: Int,
    val scale: Float,
) : (Any?) -> Unit {
    /**
     * Fixes kind to 1, so this constructor always builds the bottom-border behaviour.
     */
    constructor(scale: Float, border: BorderStroke) : this(border, 1, scale)

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // Draws a centered frame outline, then the same outline shifted by one pixel
                val drawScope = argument as DrawScope
                val frame = target as FrameOverlay
                val frameWidth = frame.frameWidth * scale
                val frameHeight = frame.frameHeight * scale
                // Centres the scaled frame: with a width of 100, a frameWidth of 40 and a scale of
                // 1.5, frameWidth becomes 60, left is 20 and right is 80.
                val left = (drawScope.size.width - frameWidth) / 2.0f
                val top = (drawScope.size.height - frameHeight) / 2.0f
                val outlineColor = Palette.outlineColor
                val right = left + frameWidth
                drawScope.drawLine(outlineColor, Offset(left, top), Offset(right, top))
                val bottom = top + frameHeight
                drawScope.drawLine(outlineColor, Offset(right, top), Offset(right, bottom))
                drawScope.drawLine(outlineColor, Offset(right, bottom), Offset(left, bottom))
                drawScope.drawLine(outlineColor, Offset(left, bottom), Offset(left, top))
                // The second outline is shifted by 1 on both axes, so it sits just below and right
                // of the first.
                val offset = 1
                val shiftedLeft = left + offset
                val shiftedTop = top + offset
                val offsetColor = Palette.offsetOutlineColor
                val shiftedRight = frameWidth + shiftedLeft
                drawScope.drawLine(offsetColor, Offset(shiftedLeft, shiftedTop), Offset(shiftedRight, shiftedTop))
                val shiftedBottom = shiftedTop + frameHeight
                drawScope.drawLine(offsetColor, Offset(shiftedRight, shiftedTop), Offset(shiftedRight, shiftedBottom))
                drawScope.drawLine(offsetColor, Offset(shiftedRight, shiftedBottom), Offset(shiftedLeft, shiftedBottom))
                drawScope.drawLine(offsetColor, Offset(shiftedLeft, shiftedBottom), Offset(shiftedLeft, shiftedTop))
            }
            1 -> {
                // Draws the content, then a bottom line; here scale holds the line width in dp
                val contentScope = argument as ContentDrawScope
                contentScope.drawContent()
                // A zero width skips the line entirely, but drawContent has already run.
                if (scale.compareTo(0.0f) != 0) {
                    val strokeWidth = contentScope.density * scale
                    // Half the stroke is subtracted so the line stays inside the bounds. With a
                    // density of 2 and a scale of 1, strokeWidth is 2, so a height of 50 gives y =
                    // 49.
                    val y = contentScope.size.height - strokeWidth / 2
                    contentScope.drawLine(
                        (target as BorderStroke).brush,
                        Offset(0.0f, y),
                        Offset(contentScope.size.width, y),
                        strokeWidth,
                    )
                }
            }
            else -> {
                // Frame callback; scale is the duration scale applied to the play time
                val frameTimeNanos = (argument as Number).toLong()
                val source = target as PollSource
                if (!source.isSeeking()) {
                    val startTime = source.startTimeNanos
                    // Long.MIN_VALUE marks a source that has not started. The first frame records
                    // its time as the start and sets running to true.
                    if (startTime.longValue == Long.MIN_VALUE) {
                        startTime.longValue = frameTimeNanos
                        source.runState.running.value = true
                    }
                    var playTime = frameTimeNanos - startTime.longValue
                    // Play time is divided by the duration scale: 1,000,000 ns elapsed at a scale
                    // of 2 gives 500,000. A zero scale skips the division and passes true to
                    // onFrame.
                    if (scale != 0.0f) {
                        playTime = (playTime.toDouble() / scale).roundToLong()
                    }
                    // The stored play time is written only when there is no seekState, but onFrame
                    // still gets the computed value.
                    if (source.seekState == null) {
                        source.playTimeNanos.longValue = playTime
                    }
                    source.onFrame(playTime, scale == 0.0f)
                }
            }
        }
    }
}
