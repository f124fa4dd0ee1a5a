/*
 * Holds a named place read from JSON, with an optional description, an optional list of Double
 * geopoint values and an optional cityId.
 */
package kz.zenleria.arbuzkz.address.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiGeoAddress(
    val name: String,
    val description: String?,
    val geopoint: List<Double>?,
    val cityId: String?
)
