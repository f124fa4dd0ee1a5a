/*
 * Opens frequently purchased products; callers that omit the referrer pass null.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

interface FrequentlyPurchasedRouter {

    fun goToFrequentlyPurchasedProducts(source: Source?, referrer: ProductReferrer? = null)
}
