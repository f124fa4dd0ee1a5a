/*
 * Wraps one required Boolean, isAvailable, read from JSON by the generated Moshi adapter.
 */
package kz.zenleria.arbuzkz.address.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDeliveryCheck(
    val isAvailable: Boolean
)
