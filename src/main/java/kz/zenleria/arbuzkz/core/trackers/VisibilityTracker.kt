package kz.zenleria.arbuzkz.core.trackers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Wraps [content] and calls [block] with true when more than [threshold] of it is on screen, and
 * with false when it leaves; each change is reported once.
 */
@Composable
fun VisibilityTracker(
    modifier: Modifier = Modifier,
    threshold: Float = 0f,
    block: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    val last = remember { booleanArrayOf(false, false) }
    Box(
        modifier.onGloballyPositioned { coordinates ->
            val visible = computeVisibleRatio(coordinates) > threshold
            if (!last[0] || last[1] != visible) {
                last[0] = true
                last[1] = visible
                block(visible)
            }
        }
    ) {
        content()
    }
}

/** Share (0..1) of the laid-out height that lies inside the window. */
fun computeVisibleRatio(coordinates: LayoutCoordinates): Float {
    val height = coordinates.size.height
    if (height <= 0 || !coordinates.isAttached) return 0f
    val bounds = coordinates.boundsInWindow()
    return (bounds.height / height).coerceIn(0f, 1f)
}
