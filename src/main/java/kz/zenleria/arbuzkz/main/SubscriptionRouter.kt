package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

interface SubscriptionRouter {

    /**
     * No defaults: all three must be passed, though each may be null.
     */
    fun goToSubscriptionPlans(
        source: Source?,
        promoCode: String?,
        referrer: ProductReferrer?
    )
}
