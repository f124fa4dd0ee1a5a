/*
 * Card payment request body: order id, card cryptogram, save-card flag and an optional promocode.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCardPaymentRequest(
    val orderId: String,
    val cryptogram: String,
    val saveCard: Boolean,
    val promocode: String? = null
)
