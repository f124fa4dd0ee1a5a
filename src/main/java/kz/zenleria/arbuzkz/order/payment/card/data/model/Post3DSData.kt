package kz.zenleria.arbuzkz.order.payment.card.data.model

/** The answer to a 3-D Secure confirmation. */
data class Post3DSData(
    val success: Boolean,
    val cardHolderMessage: String?,
    val message: String?,
    val reason: String?,
    val reasonCode: Int?
)
