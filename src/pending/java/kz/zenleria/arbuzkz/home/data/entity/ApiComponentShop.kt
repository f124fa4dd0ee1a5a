package kz.zenleria.arbuzkz.home.data.entity

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ApiComponentShop(
    @Json(name = "\$layout")
    val layout: ApiLayout
)
