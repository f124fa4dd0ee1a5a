/*
 * Draws the category products header as a white surface with rounded bottom corners, and casts a
 * shadow only while the grid reports its sub-catalog offsets as completed. The grid state, screen
 * state, paging items, offset flag and a composition-scoped coroutine scope all go to a closure
 * object, which renders the contents.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductState
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsEvent
import kz.zenleria.arbuzkz.catalog.presentation.products.isSubCatalogFirstItemOffsetsCompleted
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.collectAsLazyPagingItems

@Composable
fun CategoryProductScreenHeader(
    lazyGridState: LazyGridState,
    state: CategoryProductState,
    onAction: (CategoryProductsEvent) -> Unit
) {
    // Remembered with no keys, so the flag is derived once from the first lazyGridState; a
    // different grid state passed later keeps the old result.
    val offsetsCompleted = remember {
        lazyGridState.isSubCatalogFirstItemOffsetsCompleted()
    }
    val products = state.productsFlow.collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()
    Surface(
        shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
        color = Color.White,
        elevation = if (offsetsCompleted.value) 4.dp else 0.dp,
        content = { CategoryProductScreenHeaderCategoryProductScreenHeaderClosure(
            onAction,
            state,
            products,
            offsetsCompleted,
            scope,
            lazyGridState,
        ).invoke() },
    )
}
