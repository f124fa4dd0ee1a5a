/*
 * Declares the order list's only UI event, a request to refresh the list.
 */
package kz.zenleria.arbuzkz.order.list

import unnamed.UiEvent

sealed class OrdersListEvent : UiEvent {

    class RefreshList : OrdersListEvent()
}
