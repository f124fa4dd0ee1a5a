/*
 * Opens a product by id; an omitted source reports Source.MainPage, and an explicit null is
 * allowed.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source

interface ProductRouter {

    fun openProduct(productId: String, source: Source? = Source.MainPage)
}
