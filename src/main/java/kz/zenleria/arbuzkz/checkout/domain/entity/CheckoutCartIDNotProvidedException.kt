/*
 * Carries no message or cause; handlers can only match its type.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

class CheckoutCartIDNotProvidedException : Exception()
