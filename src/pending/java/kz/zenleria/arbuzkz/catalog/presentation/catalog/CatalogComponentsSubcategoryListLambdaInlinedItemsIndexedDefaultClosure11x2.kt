/*
 * Returns null for any index after reading items[index], so an index out of range still throws.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kotlin.jvm.internal.Lambda

class CatalogComponentsSubcategoryListLambdaInlinedItemsIndexedDefaultClosure11x2(
    private val items: List<Any>,
) : Lambda(1), (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
