/*
 * User intents the waiting screen sends to CheckoutWaitingViewModel.handleAction. As data objects,
 * each is a singleton that its when matches directly.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents

import unnamed.OrderSuccessScope

sealed class CheckoutWaitingActions : OrderSuccessScope {

    data object OnBackPressed : CheckoutWaitingActions()

    data object StartPollingForPaymentStatus : CheckoutWaitingActions()

    data object OnNavigateToFreedomSuperApp : CheckoutWaitingActions()

    data object OnChangePaymentMethod : CheckoutWaitingActions()
}
