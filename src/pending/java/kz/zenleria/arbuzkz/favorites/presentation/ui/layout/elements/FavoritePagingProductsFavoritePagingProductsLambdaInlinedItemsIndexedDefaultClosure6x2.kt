/*
 * Adapts a span function that takes a scope, an index and a product to the two-argument form by
 * looking up the product at that index.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class FavoritePagingProductsFavoritePagingProductsLambdaInlinedItemsIndexedDefaultClosure6x2(
    private val span: (LazyGridItemSpanScope, Int, Product) -> GridItemSpan,
    private val items: List<Product>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The scope is passed through as is, and an out-of-range index throws at items[index].
        return span(scope, index, items[index])
    }
}
