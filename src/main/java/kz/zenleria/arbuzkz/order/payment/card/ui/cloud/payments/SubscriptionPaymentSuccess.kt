/*
 * Singleton event with no payload, unlike OrderCardPaymentSuccess, which carries order details.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

object SubscriptionPaymentSuccess : CloudPaymentUIEvent
