/*
 * Opens the referral program; source and referrer both default to null, so a bare call is valid.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

interface ReferralRouter {
    fun goToReferralProgram(
        source: Source? = null,
        referrer: ProductReferrer? = null
    )
}
