/*
 * Fills a grid item with the SubCategoryChipsLoading composable, passing only the composer and
 * zero. The placeholder therefore looks the same regardless of the item scope.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.catalog.presentation.products.chips.SubCategoryChipsKt

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

/**
 * Renders the loading state of the subcategory chips.
 */
internal object SubCategoryChipsLoadingItemContent : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyGridItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags masked with 0x51 equal 0x10 and z() returns true, only M() runs
        // and the chips are not drawn.
        if ((changed and 0x51) == 0x10 && (composer as Composer).z()) {
            (composer as Composer).M()
        } else {
            SubCategoryChipsKt.SubCategoryChipsLoading(composer, 0)
        }
    }
}
