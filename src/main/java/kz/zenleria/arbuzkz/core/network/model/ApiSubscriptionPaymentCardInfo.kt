/*
 * Carries a payment card as received from the network and converts it into the domain
 * PaymentCardInfo.
 */
package kz.zenleria.arbuzkz.core.network.model

import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType
import kz.zenleria.arbuzkz.subscription.domain.entity.PaymentCardInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSubscriptionPaymentCardInfo(
    val id: String,
    val createdAt: String,
    val pan: String,
    val cardType: String,
    val provider: String,
    val expiredDate: String,
    val label: String?,
    val paymentStateLabel: String?,
) {
    /**
     * Renames createdAt to createAt and expiredDate to expiredAt, and lowercases cardType before
     * passing it to CardType.Companion.valueOf, so "VISA" and "visa" reach it as the same key.
     */
    fun map(): PaymentCardInfo = PaymentCardInfo(
        id = id,
        createAt = createdAt,
        pan = pan,
        provider = provider,
        cardType = CardType.Companion.valueOf(cardType.lowercase()),
        expiredAt = expiredDate,
        label = label,
        paymentStateLabel = paymentStateLabel,
    )
}
