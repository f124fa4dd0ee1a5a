/*
 * Draws a remote image through Coil's AsyncImage, passing every option through as given except
 * alpha.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A remote image (Coil); an [alpha] of 0 means fully opaque, as the callers pass it. */
@Composable
fun PainterComposable(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    placeholder: Painter? = null,
    error: Painter? = null,
) {
    // An alpha of 0 is replaced by 1, so a caller cannot draw the image fully transparent; 0.5
    // stays 0.5. placeholder and error are the painters Coil shows while loading and on failure.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        contentScale = contentScale,
        alpha = if (alpha == 0f) 1f else alpha,
        colorFilter = colorFilter,
    )
}
