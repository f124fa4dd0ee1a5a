/*
 * Holds one subscription option with its plans, read from and written to JSON by Moshi.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSubscriptionOption(
    val id: String,
    val name: String,
    val key: String,
    val provider: String? = null,
    val plans: List<ApiSubscriptionPlan>,
)
