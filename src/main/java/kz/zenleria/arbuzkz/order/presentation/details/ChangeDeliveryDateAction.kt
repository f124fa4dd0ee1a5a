/*
 * Lists the actions the change-delivery-date screen dispatches to its view model: going back,
 * loading dates, choosing a date or period, confirming the change and acknowledging an event.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod

sealed interface ChangeDeliveryDateAction {
    data object OnBackPressed : ChangeDeliveryDateAction

    object LoadDeliveryDates : ChangeDeliveryDateAction

    object ChangeDeliveryDate : ChangeDeliveryDateAction

    class DateSelected(
        val date: ShippingDate,
    ) : ChangeDeliveryDateAction

    class PeriodSelected(
        val period: ShippingPeriod,
    ) : ChangeDeliveryDateAction

    /**
     * Dispatched after the screen has reacted to an event.
     */
    object OnEventHandled : ChangeDeliveryDateAction
}
