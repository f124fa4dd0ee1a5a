/*
 * Holds the thank-you cashback banner fields, each of which may be null; Moshi generates its JSON
 * adapter.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiThankYouCashbackBanner(
    val image: String?,
    val title: String?,
    val description: String?,
    val hint: String?,
    val buttons: List<ApiButton>?
)
