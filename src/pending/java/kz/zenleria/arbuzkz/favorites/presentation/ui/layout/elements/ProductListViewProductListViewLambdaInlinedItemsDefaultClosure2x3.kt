/*
 * Turns a span function over products into one over grid indexes by passing the scope through
 * unchanged, together with the product at that index.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import kz.zenleria.arbuzkz.product.entity.Product

// Helper function for span lookup
class ProductListViewProductListViewLambdaInlinedItemsDefaultClosure2x3(
    private val span: (LazyGridItemSpanScope, Product) -> GridItemSpan,
    private val items: List<Product>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * An index outside items makes the lookup throw.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
