/*
 * Navigation contract for opening a category by its id; the source and referrer default to null.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

interface CategoryRouter {
    fun goToCategory(categoryId: String, source: Source? = null, referrer: ProductReferrer? = null)
}
