package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

/**
 * Запрос на оплату заказа картой через PayBox.
 */
@JsonClass(generateAdapter = true)
data class ApiPayBoxCardPaymentRequest(
    val orderId: String,
    val cardId: String,
    val cardToken: String,
)
