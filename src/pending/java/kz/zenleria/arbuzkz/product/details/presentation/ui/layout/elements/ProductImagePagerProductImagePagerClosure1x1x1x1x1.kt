/*
 * Shows the preview image of a video entry as a zoomable pager page by delegating to PagerImage
 * with the shared zoomState.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.ProductVisualContent
import androidx.compose.runtime.Composer
import unnamed.ZoomableScope
import unnamed.ZoomableState

internal class ProductImagePagerProductImagePagerClosure1x1x1x1x1(
    private val currentPage: ProductVisualContent,
    private val zoomState: ZoomableState,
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
        PagerImage(
            (currentPage as ProductVisualContent.ProductVideo).previewUrl,
            null,
            true,
            zoomState,
            composer,
            432
        )
    }
}
