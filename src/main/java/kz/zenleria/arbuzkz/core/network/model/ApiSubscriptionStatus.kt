/*
 * Holds a subscription status parsed from JSON and builds a SubscriptionStatus from it, passing
 * value through SubscriptionStatus.Value.create.
 */
package kz.zenleria.arbuzkz.core.network.model

import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSubscriptionStatus(
    val value: String,
    val label: String,
    val description: String,
) {
    fun map() = SubscriptionStatus(SubscriptionStatus.Value.create(value), label, description)
}
