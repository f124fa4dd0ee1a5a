/*
 * Closed set of three stateless singleton states, so a when expression over them can be
 * exhaustive.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.stripe

sealed interface CardFieldValidation {
    object Initial : CardFieldValidation
    object NotFilled : CardFieldValidation
    object Validated : CardFieldValidation
}
