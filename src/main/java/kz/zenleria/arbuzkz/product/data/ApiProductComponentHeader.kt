/*
 * Moshi model of a component header; title, button and icon may be null, but an icon requires a
 * url.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductComponentHeader(
    val title: String?,
    val button: ApiComponentHeaderButton?,
    val icon: Icon?,
) {

    @JsonClass(generateAdapter = true)
    data class Icon(
        val url: String,
    )
}
