/*
 * Holds a cashback banner's texts, terms, colour lists, image, link and bank-client flag; every
 * field, and every list element, may be null.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCashbackBanner(
    val isBankClient: Boolean?,
    val title: String?,
    val subtitle: String?,
    val hint: String?,
    val termsHeader: String?,
    val termsDescription: String?,
    val backgroundColors: List<String?>?,
    val subtitleLabelColors: List<String?>?,
    val image: String?,
    val link: String?
)
