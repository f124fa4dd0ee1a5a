/*
 * Holds one referral offer in its JSON shape, with snake_case keys bound to camelCase properties,
 * and turns it into the domain Referral through map().
 */
package kz.zenleria.arbuzkz.profile.referral.data

import kz.zenleria.arbuzkz.core.network.model.Mapper
import kz.zenleria.arbuzkz.profile.referral.domain.entity.Referral
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Makes Moshi use ApiReferralJsonAdapter for this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class ApiReferral(
    val title: String,
    val subtitle: String,
    @Json(name = "button_text")
    val buttonText: String,
    @Json(name = "bonus_amount")
    val bonusAmount: Int,
    @Json(name = "discount_amount")
    val discountAmount: Int
) : Mapper<Referral> {

    /**
     * Copies all five values unchanged, with no defaults or checks, because the adapter has
     * already rejected null or missing fields.
     */
    override fun map() = Referral(
        title = title,
        subtitle = subtitle,
        buttonText = buttonText,
        bonusAmount = bonusAmount,
        discountAmount = discountAmount
    )
}
