/*
 * Holds a parsed promo with its subscription options and converts the promo to a domain PromoCode,
 * passing the options list through unchanged.
 */
package kz.zenleria.arbuzkz.core.network.model

import kz.zenleria.arbuzkz.checkout.data.entity.ApiPromo
import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSubscriptionPromo(
    val promo: ApiPromo,
    val options: List<ApiSubscriptionOption>,
) {
    fun map(): Pair<PromoCode, List<ApiSubscriptionOption>> {
        return promo.map() to options
    }
}
