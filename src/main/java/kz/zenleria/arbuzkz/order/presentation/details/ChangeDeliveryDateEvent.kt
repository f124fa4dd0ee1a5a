/*
 * Defines one-off screen events, where Idle is the only case.
 */
package kz.zenleria.arbuzkz.order.presentation.details

sealed interface ChangeDeliveryDateEvent {
    object Idle : ChangeDeliveryDateEvent
}
