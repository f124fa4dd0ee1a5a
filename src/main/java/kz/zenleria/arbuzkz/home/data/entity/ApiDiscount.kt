/*
 * Network form of a discount, decoded by a generated Moshi adapter; map converts it to the domain
 * Discount with no nulls left.
 */
package kz.zenleria.arbuzkz.home.data.entity

import kz.zenleria.arbuzkz.home.domain.entity.Discount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDiscount(
    val promocode: String,
    val active: Boolean,
    val type: String? = null,
    val discountType: String? = null,
    val value: Double? = null,
    val minOrderAmount: Double? = null,
    val reason: String? = null,
    @Json(name = "subscription_type_id")
    val subscriptionTypeId: Int? = null,
    @Json(name = "subscription_plan_id")
    val subscriptionPlanId: Int? = null
) {
    /**
     * Every null becomes a fixed fallback: strings become empty text and numbers become 0.0 or 0.
     * For example, value null with minOrderAmount 5000.0 maps to value 0.0 and minOrderAmount
     * 5000.0. promocode and active have no defaults and are copied unchanged.
     */
    fun map(): Discount {
        return Discount(
            promocode = this.promocode,
            active = this.active,
            type = this.type.orEmpty(),
            discountType = this.discountType.orEmpty(),
            value = this.value ?: 0.0,
            minOrderAmount = this.minOrderAmount ?: 0.0,
            reason = this.reason.orEmpty(),
            subscriptionTypeId = this.subscriptionTypeId ?: 0,
            subscriptionPlanId = this.subscriptionPlanId ?: 0
        )
    }
}
