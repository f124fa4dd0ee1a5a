/*
 * Contract for adding a bundle to the basket by its id, tagged with a source.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source

interface AddToBasketRouter {
    fun addToBasket(bundleId: String, source: Source)
}
