/*
 * Holds a selection callback and a subcategory, and, when run as a suspending block in a coroutine
 * scope, waits 200 ms and then passes that subcategory to the callback.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.chips

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Reports the chosen subcategory after a short pause.
internal class SubCategoryChipsSubCategoryChipsListClosure3x4x1(
    private val onSelect: (Category) -> Unit,
    private val subCategory: Category
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends instead of blocking, so if the scope is cancelled during these 200 ms,
        // onSelect is never called.
        delay(200L)
        onSelect(subCategory)
    }
}
