/*
 * Nullable cashback banner text and link, parsed from JSON by Moshi.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiOrderFreedom(

	val cashbackBanner: String?,

	val link: String?
)
