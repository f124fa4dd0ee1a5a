/*
 * Notified when the cart opens; callers that omit the referrer pass null.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

interface OnCartOpenedListener {

    fun onCartOpened(source: Source?, referrer: ProductReferrer? = null)
}
