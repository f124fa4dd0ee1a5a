/*
 * Exception type with no message or cause, known only by class.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

class CheckoutAddressEmptyException : Exception()
