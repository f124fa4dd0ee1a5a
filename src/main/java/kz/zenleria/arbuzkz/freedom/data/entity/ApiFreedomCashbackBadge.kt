/*
 * Moshi-generated cashback badge model; every field is nullable, so a missing key parses as null.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ApiFreedomCashbackBadge(
    val title: String?,
    val cashback: String?,
    val icon: String?,
    val gradient: List<String>?,
    @Json(name = "gradient-rotate")
    val gradientRotate: Float?,
    val link: String?
)
