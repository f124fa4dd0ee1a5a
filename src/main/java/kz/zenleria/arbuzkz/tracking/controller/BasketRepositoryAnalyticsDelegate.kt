/*
 * Contract for reporting a cart's current contents to analytics.
 */
package kz.zenleria.arbuzkz.tracking.controller

import kz.zenleria.arbuzkz.basket.domain.entity.Cart

interface BasketRepositoryAnalyticsDelegate {

    fun onTrack(cart: Cart)

}
