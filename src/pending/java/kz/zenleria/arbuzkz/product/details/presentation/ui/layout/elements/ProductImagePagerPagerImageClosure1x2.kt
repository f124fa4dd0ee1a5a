/*
 * Draws a product photo page inside the pager from a painter owned by an enclosing
 * SubcomposeAsyncImage scope, and wraps it in ImageNotAvailableOverlay driven by the negated
 * productAvailable flag. The outer and inner lambdas each return early when the composer can skip.
 * No new image request is built here.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.FoundationLayoutC as c
import unnamed.AsyncImageState
import unnamed.ComposeRememberHelper
import androidx.compose.runtime.Composer
import unnamed.ImageComposables
import unnamed.SubcomposeAsyncImageScope
import unnamed.ZoomableScope

internal class ProductImagePagerPagerImageClosure1x2(
    private val productAvailable: Boolean,
    private val subcomposeScope: SubcomposeAsyncImageScope,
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
        ImageNotAvailableOverlay(
            !productAvailable,
            ComposeRememberHelper.rememberComposableLambda(1673556511, object : Function3<ZoomableScope, Composer, Int, Unit> {
                override operator fun invoke(scope: ZoomableScope, composer: Composer, changed: Int) {
                    if ((changed and 0x51) == 16) {
                        val composer: Composer = composer as Composer
                        if (composer.skipping) {
                            composer.skipToGroupEnd()
                            return
                        }
                    }
                    ImageComposables.AsyncImage(
                        (subcomposeScope as AsyncImageState).painter,
                        description,
                        c.c,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        384,
                        120
                    )
                }
            }, composer),
            composer,
            48
        )
    }
}
