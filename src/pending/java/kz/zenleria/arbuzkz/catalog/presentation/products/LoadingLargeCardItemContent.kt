/*
 * Renders a loading large product card for each loading grid item, passing a null modifier and
 * false. The item index is ignored, so every slot shows the same placeholder.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.product.view.RegularProductCardViewKt

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

/**
 * Shows a loading product card placeholder for a grid item.
 */
internal object LoadingLargeCardItemContent : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        items.apply {
            // When the changed flags masked with 0x281 equal 0x80 and z() returns true, only M()
            // runs and no card is drawn on this pass.
            if ((changed and 0x281) == 0x80 && (composer as Composer).z()) {
                (composer as Composer).M()
            } else {
                RegularProductCardViewKt.LoadingLargeProductCard(null, false, composer, 0, 3)
            }
        }
    }
}
