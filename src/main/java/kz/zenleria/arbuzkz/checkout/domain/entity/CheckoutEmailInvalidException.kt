/*
 * A bare exception with no message or cause, told apart by class.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

class CheckoutEmailInvalidException : Exception()
