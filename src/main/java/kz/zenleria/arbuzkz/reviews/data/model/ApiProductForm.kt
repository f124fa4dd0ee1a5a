/*
 * Review form whose JSON keys id and review_text map to reviewId and commentText; reviewId and
 * images default to null when absent.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductForm(
    @Json(name = "id") val reviewId: String? = null,
    val rating: Int,
    @Json(name = "review_text") val commentText: String,
    val images: List<String>? = null,
)
