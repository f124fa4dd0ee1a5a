/*
 * Draws the local product placeholder drawable as zoomable page content and passes description
 * through. No URL is loaded and no availability overlay is applied.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.R
import androidx.compose.runtime.Composer
import unnamed.ImageComposables
import unnamed.PainterResources
import unnamed.ZoomableScope

internal class ProductImagePagerPagerImageClosure1x3(
    private val description: String?,
) : Function3<ZoomableScope, Composer, Int, Unit> {
    override operator fun invoke(scope: ZoomableScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 0x51) == 16) {
            val composer: Composer = composer as Composer
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        ImageComposables.AsyncImage(
            PainterResources.painterResource(R.drawable.ic_product_card_placeholder, composer, 0),
            description,
            c.c,
            null,
            null,
            0.0f,
            null,
            composer,
            392,
            120
        )
    }
}
