/*
 * Text with an optional font code; both fields may be null.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiCustomText(val text: String?, val font: Int?)
