/*
 * Loads an image from a url with Coil and draws it scaled by contentScale, which is Fit unless the
 * caller sets another.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from [url] (a server icon or picture). */
@Composable
fun IconImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // The null contentDescription makes accessibility services treat the image as decorative.
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
