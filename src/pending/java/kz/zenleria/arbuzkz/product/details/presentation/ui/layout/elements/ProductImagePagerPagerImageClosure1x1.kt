/*
 * Renders one zoomable pager page for a product photo: the outer invoke wraps its content in
 * ImageNotAvailableOverlay, passing the negated productAvailable flag, and a remembered inner
 * lambda loads imageUrl through SubcomposeAsyncImage. Both levels return early in the same way
 * when the composer can skip. The inner lambda reads productAvailable and imageUrl only through
 * the captured constructor fields, so a new closure instance is needed to change them.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import android.content.Context
import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.R
import unnamed.ComposeRememberHelper
import androidx.compose.runtime.Composer
import unnamed.CompositionLocals
import unnamed.ImageComposables
import unnamed.ImageRequestBuilder
import unnamed.ImageUrlBuilder
import unnamed.ZoomableScope

internal class ProductImagePagerPagerImageClosure1x1(
    private val productAvailable: Boolean,
    private val imageUrl: String?,
) : Function3<ZoomableScope, Composer, Int, Unit> {
    override operator fun invoke(scope: ZoomableScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 0x51) == 16) {
            val composer: Composer = composer as Composer
            // The early return happens only when the changed mask matches and the composer is also
            // skipping; in every other case the overlay is emitted again.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        ImageNotAvailableOverlay(
            !productAvailable,
            ComposeRememberHelper.rememberComposableLambda(649505846, object : Function3<ZoomableScope, Composer, Int, Unit> {
                override operator fun invoke(scope: ZoomableScope, composer: Composer, changed: Int) {
                    if ((changed and 0x51) == 16) {
                        val composer: Composer = composer as Composer
                        if (composer.skipping) {
                            composer.skipToGroupEnd()
                            return
                        }
                    }
                    // The request builder needs an Android Context, which is read from the
                    // composition at call time rather than stored in the class.
                    val context = (composer as Composer).consume(CompositionLocals.LocalContext) as Context
                    ImageComposables.SubcomposeAsyncImage(
                        {
                            val builder = ImageRequestBuilder(context)
                            // Request a 720x720 variant of the image
                            builder.data = if (imageUrl != null) ImageUrlBuilder.sizedUrl(imageUrl, 720, 720) else null
                            // Placeholder and error use one drawable, so a loading image and a
                            // failed one look the same; a null imageUrl leaves data null.
                            builder.placeholder(R.drawable.ic_product_card_placeholder)
                            builder.error(R.drawable.ic_product_card_placeholder)
                            builder.build()
                        },
                        c.c,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        48
                    )
                }
            }, composer),
            composer,
            48
        )
    }
}
