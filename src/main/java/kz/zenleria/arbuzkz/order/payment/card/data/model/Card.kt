package kz.zenleria.arbuzkz.order.payment.card.data.model

/** A card as typed in by the user, before it is turned into a cryptogram. */
data class Card(
    val number: String,
    val expiryDate: String,
    val cvv: String?,
    val nameOnCard: String?,
    val type: CardType?,
    val saveCard: Boolean
)
