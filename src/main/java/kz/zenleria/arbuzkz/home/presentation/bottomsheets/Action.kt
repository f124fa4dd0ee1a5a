/*
 * Models a bottom-sheet back press: whether to open the cart, with optional delivery type and
 * source.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.Source

sealed class Action {
    class OnBackPressed(
        val navigateToCart: Boolean,
        val deliveryType: ECommerceEvent.DeliveryType? = null,
        val source: Source? = null,
    ) : Action()
}
