/*
 * Holds PayBox URLs from a network response and maps them to the PayBoxUrl model.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl

@JsonClass(generateAdapter = true)
data class ApiPayBoxUrl(
    val paymentId: String?,
    val paymentUrl: String?,
    val successUrl: String?,
    val failureUrl: String?,
    val redirectUrl: String?

) {

    /**
     * Prefers redirectUrl, then paymentUrl, and otherwise uses an empty string; for example, a
     * null redirectUrl with paymentUrl "u" gives "u".
     */
    fun map() : PayBoxUrl{
        return PayBoxUrl(
            redirectUrl = redirectUrl ?: paymentUrl ?: "",
            success = successUrl ?: "",
            failure = failureUrl ?: ""
        )
    }
}
