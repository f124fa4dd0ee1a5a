/*
 * Immutable, parcelable record of a saved payment card, typed by CardType.
 */
package kz.zenleria.arbuzkz.subscription.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType

@Parcelize
data class PaymentCardInfo(
    val id: String,
    val createAt: String,
    val pan: String,
    val provider: String,
    val cardType: CardType,
    val expiredAt: String,
    val label: String?,
    val paymentStateLabel: String?
): Parcelable {
    companion object {
        /**
         * Shared placeholder with blank strings, CardType.Unknown and null labels; data-class
         * equality matches it by field values.
         */
        val empty = PaymentCardInfo("", "", "", "", CardType.Unknown, "", null, null)
    }
}
