/*
 * Adds the measureText width of each handled text to width; paintOwner.state must be a non-null
 * PaintHolder.
 */
package unnamed

class TextWidthAccumulator(val paintOwner: ViewModelFlows) : ButtonVariant() {
    var width: Float = 0.0f

    override fun handleText(text: String) {
        val w = width
        val holder = paintOwner.state as PaintHolder?
        width = holder!!.paint.measureText(text) + w
    }
}
