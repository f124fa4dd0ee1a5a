/*
 * Maps a list index to a key by passing both the index and the item at that index to the key
 * function.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kotlin.jvm.internal.Lambda

class CatalogComponentsSubcategoryListLambdaInlinedItemsIndexedDefaultClosure11x1(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : Lambda(1), (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
