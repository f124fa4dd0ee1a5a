/*
 * An empty exception subclass; only its type holds any meaning.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

class CheckoutPhoneInvalidException : Exception()
