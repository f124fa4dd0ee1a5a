/*
 * Holds a cashback banner button's text, link and nullable colour list.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCashbackBannerButton(
        val text: String?,
        val link: String?,
        val colors: List<String?>?
)
