@file:JvmName("LazyVerticalGridExtensionsKt")

package kz.zenleria.arbuzkz.common.presentation.paging

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.product.entity.Product

/**
 * Puts the loaded products of [lazyPagingItems] into the grid: while all categories are shown, a
 * full-line [header] goes before the first product of each catalog; at [maxLineSpanIndex] a
 * full-line [maxLineSpanContent] slot goes before the product (the product itself is still
 * emitted). Source form of the first commit's compiled closures.
 */
fun LazyGridScope.itemsWithMaxLineSpan(
    lazyPagingItems: LazyPagingItems<Product>,
    itemContent: @Composable LazyGridItemScope.(Product?) -> Unit,
    header: @Composable LazyGridItemScope.(Product?) -> Unit,
    maxLineSpanIndex: Int? = null,
    maxLineSpanContent: @Composable LazyGridItemScope.() -> Unit = {},
    isAllCategorySelected: () -> Boolean,
) {
    // Catalog names that already have a header; a null catalogName is stored as "" once its header
    // is added.
    val hashSet: LinkedHashSet<String> = LinkedHashSet()
    // Iterates a snapshot, so headers and items reflect only the pages loaded at this call.
    val iterator = lazyPagingItems.itemSnapshotList.iterator()
    var i = 0
    while (iterator.hasNext()) {
        val value = iterator.next()
        // A full-line header goes before the first item of each catalog
        if (!hashSet.contains(value?.catalogName ?: "") && isAllCategorySelected()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The value captured in this loop pass is passed, so the header matches the
                // product that started the group.
                header(value)
            }
            // Added after the header item, so later products of the same catalog do not repeat it.
            hashSet.add(value?.catalogName ?: "")
        }
        // Copies i so each lambda keeps its own position instead of the final loop value.
        val index = i
        if (maxLineSpanIndex != null && i == maxLineSpanIndex) {
            item(span = { GridItemSpan(maxLineSpan) }) { maxLineSpanContent() }
        }
        // Reads lazyPagingItems by index at draw time, which can trigger loading of further pages.
        item { itemContent(lazyPagingItems[index]) }
        i++
    }
}
