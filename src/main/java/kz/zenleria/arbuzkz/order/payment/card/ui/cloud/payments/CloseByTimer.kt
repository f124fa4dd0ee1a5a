/*
 * Cloud payment UI event with no payload; every use shares one instance.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

object CloseByTimer : CloudPaymentUIEvent
