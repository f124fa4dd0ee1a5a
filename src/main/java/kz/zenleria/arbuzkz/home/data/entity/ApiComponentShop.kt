/*
 * Holds a shop component's layout, read from the JSON key "$layout" by a generated adapter.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiComponentShop(
    @Json(name = "\$layout")
    val layout: ApiLayout
)
