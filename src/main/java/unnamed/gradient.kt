/*
 * Tints drawn content with a brush by compositing the brush over the content's own pixels.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/** Paints the content (text, icons) with [brush] instead of its own colours. */
fun Modifier.gradient(brush: Brush): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithCache {
            // Offscreen compositing makes SrcAtop blend against this layer alone; without it, the
            // brush would also paint over whatever lies behind the element.
            onDrawWithContent {
                drawContent()
                // SrcAtop keeps the content's alpha, so the brush shows only where content was
                // drawn, and it must come after drawContent.
                drawRect(brush, blendMode = BlendMode.SrcAtop)
            }
        }
