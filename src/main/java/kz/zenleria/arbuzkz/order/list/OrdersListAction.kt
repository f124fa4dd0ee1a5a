/*
 * Defines the order list's actions, which are going back or opening an order's details screen with
 * the given arguments.
 */
package kz.zenleria.arbuzkz.order.list

import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment

import unnamed.OrderSuccessScope

sealed class OrdersListAction : OrderSuccessScope {

    data object OnBackPressed : OrdersListAction()

    data class NavigateToOrderDetailsScreen(
        val args: OrderDetailsFragment.Args
    ) : OrdersListAction()
}
