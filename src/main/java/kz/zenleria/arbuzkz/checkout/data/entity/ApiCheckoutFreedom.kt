/*
 * Moshi-mapped checkout model holding three cashback text fields, each nullable.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCheckoutFreedom(
    val cashbackBanner: String?,
    val cashbackTermsHeader: String?,
    val cashbackTermsDescription: String?
)
