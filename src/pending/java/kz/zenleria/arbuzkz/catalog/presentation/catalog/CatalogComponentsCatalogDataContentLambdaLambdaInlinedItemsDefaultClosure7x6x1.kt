/*
 * Singleton one-argument function that ignores its argument and returns null for every input.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kotlin.jvm.internal.Lambda

object CatalogComponentsCatalogDataContentLambdaLambdaInlinedItemsDefaultClosure7x6x1 : Lambda(1), (Any?) -> Any? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
