/*
 * Describes one payment option from the API. Every property is nullable, so an absent JSON key
 * becomes null instead of failing parsing.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPaymentType(
    val type: String?,
    val name: String?,
    val withdrawalRequired: Boolean?,
    val optionsRequired: Boolean?,
    val isProcessing: Boolean?,
    val discountLabel: String?,
    val bankDetailsRequired: Boolean?,
    val isExpressAllowed: Boolean?,
    val isExternal: Boolean?,
    val provider: String?,
    val settings: ApiPaymentSettings?,
    val clientSecret: String?,
    val isFirst: Boolean?,
)
