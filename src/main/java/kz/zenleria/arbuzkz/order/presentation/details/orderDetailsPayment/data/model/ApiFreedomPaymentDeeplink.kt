/*
 * Wraps one required deeplink string, read from JSON by Moshi.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFreedomPaymentDeeplink(
    val deeplink: String
)
