/*
 * Request body for paying an order with a previously saved card.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiQuasaViaSavedCardPaymentRequest(
    val orderId: String,
    val cardId: String
)
