/*
 * Holds one saved card as it arrives from the network, and map() turns it into the domain
 * SavedCard; instances are built from JSON by the generated Moshi adapter.
 */
package kz.zenleria.arbuzkz.profile.card.data.entity

import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

import unnamed.DateFormatStyle
import unnamed.parseDate
import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.core.network.model.Mapper

@JsonClass(generateAdapter = true)
data class ApiSavedCard(
    val id: String,
    val token: String?,
    val pan: String,
    val cardType: String,
    val expiredDate: String?,
    val provider: String,
    val label: String?
) : Mapper<SavedCard> {
    override fun map(): SavedCard {
        // A missing token becomes an empty string, the card type text is lowercased before the
        // CardType lookup, and a missing expiry date stays null instead of being parsed.
        return SavedCard(
            id,
            token.orEmpty(),
            cardType,
            pan,
            CardType.Companion.valueOf(cardType.lowercase()),
            expiredDate?.parseDate(DateFormatStyle.YEAR_MONTH_DAY),
            provider,
            label
        )
    }
}
