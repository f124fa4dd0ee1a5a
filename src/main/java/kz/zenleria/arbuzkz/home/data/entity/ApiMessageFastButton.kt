/*
 * Holds an optional count and image string, read and written by ApiMessageFastButtonJsonAdapter.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiMessageFastButton(
    val count: Int?,
    val image: String?
)
