/*
 * Renders the recommendations row of the product details list as lazy item content. Unless it
 * returns early, it places RecommendationsContent, fed with the current screen state and event
 * callback, inside RoundedCardContainer.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsState
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import unnamed.ca1

internal class ProductDetailsDataProductDetailsDataClosure1x11(
    private val state: ProductDetailsState,
    private val onUiEvent: (ProductUiEvent) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 0x51) == 0x10) {
            val sl = composer as Composer
            if (sl.z()) {
                sl.M()
                return
            }
        }
        // The content passes through ca1.Q with its own key before it reaches the container, as
        // the other card rows here do.
        RoundedCardContainer(
            null,
            ca1.Q(563734686,
                RecommendationsContent(state, onUiEvent), composer), composer, 0x30, 1
        )
    }
}
