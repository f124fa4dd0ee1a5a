package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

/**
 * Запрос на оплату подписки картой через PayBox.
 */
@JsonClass(generateAdapter = true)
data class ApiPayBoxSubscriptionPaymentRequest(
    val subscriptionId: String,
    val cardId: String,
    val cardToken: String,
    val promocode: String? = null,
)
