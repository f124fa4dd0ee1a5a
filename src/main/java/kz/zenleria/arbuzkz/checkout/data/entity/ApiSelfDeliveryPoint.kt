/*
 * Holds a self-delivery point's identifiers and address parts, all declared as non-null strings
 * for JSON decoding.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSelfDeliveryPoint(
    val id: String,
    val cityId: String,
    val street: String,
    val house: String,
    val floor: String,
    val apartment: String
)
