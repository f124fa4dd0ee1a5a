/*
 * JSON model wrapping one required ApiMetaAddress under the key address.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiMetadata(
    val address: ApiMetaAddress,
)
