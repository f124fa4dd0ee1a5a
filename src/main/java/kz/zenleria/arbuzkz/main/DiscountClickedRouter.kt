/*
 * Declares two promo-code entry points, a plain one and a subscription one, each taking an
 * analytics source and a referrer that defaults to null.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

interface DiscountClickedRouter {
    fun validate(promoCode: String, source: Source, referrer: ProductReferrer? = null)
    fun validateSubscriptionPromo(promoCode: String, source: Source, referrer: ProductReferrer? = null)
}
