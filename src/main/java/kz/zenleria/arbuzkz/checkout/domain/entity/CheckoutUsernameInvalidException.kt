/*
 * Exception with no message or cause, so handlers can tell it apart only by its type.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

class CheckoutUsernameInvalidException : Exception()
