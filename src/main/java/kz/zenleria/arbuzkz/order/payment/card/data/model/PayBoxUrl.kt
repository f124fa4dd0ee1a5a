package kz.zenleria.arbuzkz.order.payment.card.data.model

/** Where PayBox takes the user to pay, and the two addresses it returns to. */
data class PayBoxUrl(
    val redirectUrl: String,
    val success: String,
    val failure: String
)
