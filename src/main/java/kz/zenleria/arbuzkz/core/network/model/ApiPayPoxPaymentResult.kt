/*
 * Wraps a payment result whose single result string is required and non-null.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPayPoxPaymentResult(
    val result: String,
)
