/*
 * Holds one button's text, action and style; each may be null.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiButton(
    val text: String?,
    val action: String?,
    val style: String?
)
