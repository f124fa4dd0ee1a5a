/*
 * Event with no pending action; the preview screen starts with it.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

object Idle : CloudPaymentUIEvent
