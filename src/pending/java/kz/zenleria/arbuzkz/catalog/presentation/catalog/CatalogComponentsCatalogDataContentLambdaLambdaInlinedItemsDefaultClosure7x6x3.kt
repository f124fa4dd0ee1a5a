/*
 * Maps a list index to a content type by passing the item at that index to the content-type
 * function.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kotlin.jvm.internal.Lambda

class CatalogComponentsCatalogDataContentLambdaLambdaInlinedItemsDefaultClosure7x6x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : Lambda(1), (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
