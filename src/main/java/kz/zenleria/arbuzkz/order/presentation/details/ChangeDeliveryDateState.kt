/*
 * Represents loading delivery dates as one of three states: in progress, a list of shipping dates,
 * or a failure.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate

sealed interface ChangeDeliveryDateState {
    object Loading : ChangeDeliveryDateState
    class Dates(val dates: List<ShippingDate>) : ChangeDeliveryDateState
    class Error(val cause: Exception) : ChangeDeliveryDateState
}
