/*
 * Stateless singleton event; one shared instance serves every back press.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

object OnBackPressed : CloudPaymentUIEvent
