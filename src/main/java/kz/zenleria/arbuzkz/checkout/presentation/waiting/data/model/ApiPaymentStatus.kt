/*
 * Payment status as it arrives in JSON, where the two flags use the keys is_payed and is_active.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPaymentStatus(
    val id: String,
    @Json(name = "is_payed") val isPaid: Boolean,
    @Json(name = "is_active") val isActive: Boolean,
)
