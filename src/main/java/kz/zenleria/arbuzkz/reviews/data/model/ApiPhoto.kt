/*
 * Moshi model for a photo object with a required url string.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPhoto(@Json(name = "url") val url: String)
