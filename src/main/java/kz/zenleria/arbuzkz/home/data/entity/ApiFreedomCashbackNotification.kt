/*
 * Notice with title, subtitle and link, each optional and nullable.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFreedomCashbackNotification(
    val title: String?,
    val subtitle: String?,
    val link: String?
)
