/*
 * Moshi-generated model holding a mini badge's text, which may be null.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ApiCashbackMiniBadge(
    val text: String?
)
