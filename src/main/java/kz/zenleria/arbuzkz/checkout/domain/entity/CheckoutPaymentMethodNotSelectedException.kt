/*
 * An exception with no message or cause; catch it by type.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

class CheckoutPaymentMethodNotSelectedException : Exception()
