/*
 * Suspend action that jumps the products grid to item 0 at offset 0. The jump is instant, not
 * animated, and the passed scope is unused.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.grid.LazyGridState

internal class CategoryProductsScreenCategoryProductsScreenClosure1x2x1(
    private val lazyGridState: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyGridState.scrollToItem(0, 0)
    }
}
