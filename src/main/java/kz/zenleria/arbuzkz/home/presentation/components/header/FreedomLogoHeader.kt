/*
 * Draws the Freedom logo drawable with the caller's modifier.
 */
package kz.zenleria.arbuzkz.home.presentation.components.header

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R

/** The Freedom logo shown over the top of the promo banners. */
@Composable
fun FreedomLogoHeader(modifier: Modifier = Modifier) {
    // A null contentDescription leaves the image out of accessibility reading.
    Image(
        painter = painterResource(R.drawable.icons_freedom_logo),
        contentDescription = null,
        modifier = modifier,
    )
}
