/*
 * Carries one required boolean flag read from a JSON "status" key.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiStatus(
    val status: Boolean,
)
