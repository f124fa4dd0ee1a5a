/*
 * Maps a list index to a key by applying the key function to the item at that index.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kotlin.jvm.internal.Lambda

class CatalogComponentsCatalogDataContentLambdaLambdaInlinedItemsDefaultClosure7x6x2(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : Lambda(1), (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
