/*
 * Request model with one required orderId string; Moshi generates its JSON adapter.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayBoxOrderInitializationRequest(val orderId: String)
