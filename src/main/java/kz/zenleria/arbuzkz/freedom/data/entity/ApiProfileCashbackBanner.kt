/*
 * Holds optional profile cashback banner content decoded from JSON, including a nullable list of
 * nullable background color strings and the terms text.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProfileCashbackBanner(
    val title: String?,
    val subtitle: String?,
    val backgroundColors: List<String?>?,
    val image: String?,
    val button: ApiCashbackBannerButton?,
    val termsHeader: String?,
    val termsDescription: String?,
)
