/*
 * Sealed root type shared by every card payment screen event.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

sealed interface CloudPaymentUIEvent
