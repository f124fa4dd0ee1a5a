/*
 * Draws the catalog name of a product as text inside a grid item. When the product or its name is
 * null, it falls back to an empty string, so a missing product renders as blank text rather than
 * failing.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.product.entity.Product

import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import unnamed.TextComposable

/**
 * Renders the [product]'s catalog name inside a grid item that spans the full line.
 */
internal object CatalogNameItemContent : Function4<LazyGridItemScope, Product?, Composer, Int, Unit> {
    override fun invoke(
        itemsWithMaxLineSpan: LazyGridItemScope,
        product: Product?,
        composer: Composer,
        changed: Int,
    ) {
        itemsWithMaxLineSpan.apply {
            // After the name come a run of null, zero and false values, then ComposeUtils.H().b,
            // the composer and the trailing 0, 0 and 65534. These are positional, so their order
            // must match TextComposable.b.
            TextComposable.b(
                product?.catalogName ?: "",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                ComposeUtils.H().b,
                composer,
                0,
                0,
                65534
            )
        }
    }
}
