/*
 * Holds the paging field "next", which defaults to null when omitted.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiReviewPage(
    val next: Int? = null,
)
