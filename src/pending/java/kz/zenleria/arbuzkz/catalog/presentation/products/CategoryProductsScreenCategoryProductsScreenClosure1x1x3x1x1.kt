/*
 * Selects a subcategory from the cloud tags and then moves the products grid. First it reports the
 * category with the CloudTags place. After a fixed pause, it jumps the grid to item 1 with a
 * negative offset.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.grid.LazyGridState

internal class CategoryProductsScreenCategoryProductsScreenClosure1x1x3x1x1(
    private val onSubCategorySelect: (Category, ECommerceEvent.ViewCategory.Place) -> Unit,
    private val category: Category,
    private val lazyGridState: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSubCategorySelect(category, ECommerceEvent.ViewCategory.Place.CloudTags)
        // The scroll starts only 500 ms after the selection callback returns. Changing this delay
        // changes when the jump happens relative to whatever the callback starts.
        delay(500L)
        // Scroll to the first product row, leaving part of the header visible
        lazyGridState.scrollToItem(1, -125)
    }
}
