/*
 * Delivery category record: price is required, while threshold may be null.
 */
package kz.zenleria.arbuzkz.common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDeliveryCategory(
	val id: String,
	val name: String,
	val price: Double,
	val threshold: Double?
)
