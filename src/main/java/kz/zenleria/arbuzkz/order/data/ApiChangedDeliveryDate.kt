/*
 * Holds a new delivery date and a delivery period identifier, both as strings.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiChangedDeliveryDate(
    val deliveryDate: String,
    val deliveryPeriodId: String
)
