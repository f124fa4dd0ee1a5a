/*
 * A draw callback over a DrawScope and a Size whose behaviour is set by the argument order of its
 * constructor: (node, painter) makes variant 1 and (painter, node) makes variant 0. Variant 0 only
 * reads node.alpha, and variant 1 draws the painter with the node's alpha and colorFilter.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class PainterDrawLambda : Function2<DrawScope, Size, Unit> {
    val variant: Int
    val painter: Painter
    val node: PainterNode

    constructor(node: PainterNode, painter: Painter) {
        variant = 1
        this.node = node
        this.painter = painter
    }

    constructor(painter: Painter, node: PainterNode) {
        variant = 0
        this.painter = painter
        this.node = node
    }

    override fun invoke(drawScope: DrawScope, size: Size) {
        when (variant) {
            // This variant draws nothing, it only reads the alpha
            0 -> {
                node.alpha
            }
            else -> {
                // Throws if painterSource is null, so the draw below runs only once a source is
                // set.
                node.painterSource!!
                with(painter) {
                    drawScope.draw(size, node.alpha, node.colorFilter)
                }
            }
        }
    }
}
