/*
 * Describes a JSON response whose top-level "data" object carries profile fields, bonus amount,
 * subscriptions, addresses and nullable referral and status values, parsed through Moshi-generated
 * adapters.
 */
package kz.zenleria.arbuzkz.auth.data.model.response

import kz.zenleria.arbuzkz.address.data.model.response.ApiAddress
import kz.zenleria.arbuzkz.core.network.model.ApiSubscription
import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProfilePost(
    val data: Data
) {
    /**
     * With generated adapters, a missing or null value for any non-nullable property fails
     * parsing, while the three nullable properties accept absence.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        val id: String,
        val name: String,
        val email: String,
        val birthDate: String,
        val phone: String,
        val typeName: String,
        val requisites: String,
        val isLegalEntity: Boolean,
        val bonusAmount: Double,
        val referralId: String?,
        val referralCode: String?,
        val subscriptions: List<ApiSubscription>,
        val addresses: List<ApiAddress>,
        val status: ApiSubscriptionStatus?
    )
}
