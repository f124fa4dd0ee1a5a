/*
 * Defines the two actions the cashback bottom sheet can send: open the super app with a link, or
 * close.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback

import unnamed.OrderSuccessScope

sealed class FreedomCashbackNotificationAction : OrderSuccessScope {

    data class NavigateToFreedomSuperApp(val link: String) : FreedomCashbackNotificationAction()

    data object Close : FreedomCashbackNotificationAction()
}
