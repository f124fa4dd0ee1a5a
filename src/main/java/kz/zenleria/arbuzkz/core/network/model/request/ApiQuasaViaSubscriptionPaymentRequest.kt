/*
 * Request body for a subscription payment by card id; promocode is required and non-null.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiQuasaViaSubscriptionPaymentRequest(
    val subscriptionId: String,
    val cardId: String,
    val promocode: String
)
