/*
 * One-shot UI events pushed by the view model. OnInitialize delivers the order to render, and
 * OpenFreedomSuperapp carries the deeplink URL to open.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import unnamed.UiEvent

sealed class CheckoutWaitingEvents : UiEvent {

    data class OnInitialize(
        val orderInfo: OrderInfo
    ) : CheckoutWaitingEvents()

    data class OpenFreedomSuperapp(
        val deepLinkUrl: String
    ): CheckoutWaitingEvents()
}
