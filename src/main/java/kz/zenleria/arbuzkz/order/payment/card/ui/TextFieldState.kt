package kz.zenleria.arbuzkz.order.payment.card.ui

import kz.zenleria.arbuzkz.order.payment.card.ui.stripe.CardFieldValidation

/** A card form field: what was typed and whether it passed validation. */
data class TextFieldState(
    val value: String,
    val validation: CardFieldValidation = CardFieldValidation.Initial,
)

/**
 * Validated when the field holds at least [length] digits (separators and spaces don't count),
 * else NotFilled.
 */
fun String.validateFieldLength(length: Int): CardFieldValidation =
    if (count { it.isDigit() } >= length) CardFieldValidation.Validated else CardFieldValidation.NotFilled
