/*
 * Holds one subscription plan as read from JSON and turns it into the domain SubscriptionPlan. The
 * provider comes either from the nested subscription or from a value the caller passes in.
 */
package kz.zenleria.arbuzkz.core.network.model

import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSubscriptionPlan(
    val id: String,
    val name: String,
    val subtitle: String,
    val duration: Int,
    val price: Float,
    val pricePerMonth: Float,
    val promoted: Boolean?,
    val pricePeriod: Float,
    val badges: List<String>,
    val subscription: ApiSubscription?
) {

    /**
     * A missing promoted becomes false, and a null subscription makes the provider fall back to an
     * empty string.
     */
    fun map() = SubscriptionPlan(
        id,
        name,
        subtitle,
        duration,
        price,
        pricePerMonth,
        pricePeriod,
        promoted ?: false,
        badges,
        subscription?.provider ?: ""
    )

    /**
     * Same mapping as map(), except that the given provider is used and the nested subscription's
     * provider is ignored.
     */
    fun map(provider: String) = SubscriptionPlan(
        id,
        name,
        subtitle,
        duration,
        price,
        pricePerMonth,
        pricePeriod,
        promoted ?: false,
        badges,
        provider
    )

    @JsonClass(generateAdapter = true)
    data class ApiSubscription(
        val id: String,
        val name: String,
        val key: String,
        val provider: String
    )
}
