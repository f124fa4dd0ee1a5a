/*
 * Shows a picture from a URL with Coil, scaled to fit the modifier's bounds without cropping.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A product or banner picture loaded from [url]. */
@Composable
fun ProductImage(url: String?, modifier: Modifier = Modifier) {
    // With no content description, accessibility services do not announce it.
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Fit)
}
