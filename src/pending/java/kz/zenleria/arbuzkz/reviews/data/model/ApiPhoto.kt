package kz.zenleria.arbuzkz.reviews.data.model

import unnamed.Json
import unnamed.JsonClass

/**
 * The url is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class ApiPhoto(@Json(name = "url") val url: String)
