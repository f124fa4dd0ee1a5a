/*
 * Single contact id, mapped to the JSON key id.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiESputnik(
    @Json(name = "id") val contactId: Long
)
