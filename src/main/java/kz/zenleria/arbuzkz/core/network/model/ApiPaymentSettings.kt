/*
 * Carries a payment type's settings; publicId may be null.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPaymentSettings(
    val publicId: String?,
)
