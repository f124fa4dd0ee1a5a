/*
 * Carries no message or cause, so only its class marks the case.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

class CheckoutPeriodNotSelectedException : Exception()
