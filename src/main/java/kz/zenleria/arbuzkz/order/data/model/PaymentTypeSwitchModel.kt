/*
 * Moshi-parsed response body with one required boolean success flag.
 */
package kz.zenleria.arbuzkz.order.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentTypeSwitchModel(
    val success: Boolean
)
