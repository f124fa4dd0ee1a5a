/*
 * Moshi JSON model holding a header button's optional text and action strings.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiComponentHeaderButton(
    val text: String?,
    val action: String?
)
