/*
 * Provides one shared lazy-list item lambda that shows a LoadingLargeProductCard for any index,
 * and it ignores both the item scope and the index.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

internal object `ComposableSingletons$RecommendationProductsDataKt` {
    internal val lambda_1: (LazyItemScope, Int, Composer, Int) -> Unit = ComposableLambda(
        content@{ _: LazyItemScope, _: Int, composer: Composer, changed: Int ->
            if ((changed and 0x281) == 0x80) {
                // When the flags masked by 0x281 equal 0x80 and the composer is skipping, the card
                // is not drawn again.
                val impl = composer as Composer
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                    return@content
                }
            }
            LoadingLargeProductCard(null, false, composer, 0, 3)
        },
        483259342,
        false
    )
}
