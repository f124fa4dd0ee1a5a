/*
 * Request body carrying a phone number and a source string, both required.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiSubscribeRequest(
    public val phone: String,
    public val source: String,
)
