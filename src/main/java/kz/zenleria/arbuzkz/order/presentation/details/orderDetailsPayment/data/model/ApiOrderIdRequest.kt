package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model

import com.squareup.moshi.JsonClass

/**
 * Request body carrying one required, non-null orderId string.
 */
@JsonClass(generateAdapter = true)
data class ApiOrderIdRequest(
    val orderId: String
)
