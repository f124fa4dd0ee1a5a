/*
 * Draws each string along a fixed Path with the render state's fill and stroke paints. It then
 * advances currentX by the string's fill-paint width, so successive strings follow one another
 * along the path.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Path

internal class TextOnPathLayer(
    private val canvasState: ViewModelFlows,
    private val textPath: Path,
    radius: Float,
) : TextDrawer(canvasState, radius, 0.0f) {

    override fun drawText(text: String) {
        // With no render state, nothing is drawn and currentX stays unchanged.
        val rs = canvasState.renderState ?: return
        if (canvasState.hasRenderState()) {
            if (rs!!.hasFill) {
                (canvasState.canvas as Canvas)
                    .drawTextOnPath(text, textPath, currentX, baselineY, rs.fillPaint)
            }
            if (rs.hasStroke) {
                (canvasState.canvas as Canvas)
                    .drawTextOnPath(text, textPath, currentX, baselineY, rs.strokePaint)
            }
        }
        currentX += rs!!.fillPaint.measureText(text)
    }
}
