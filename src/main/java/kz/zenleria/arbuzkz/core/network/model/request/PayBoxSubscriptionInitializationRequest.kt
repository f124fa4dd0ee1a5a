/*
 * Request model with two required, non-null strings: subscriptionId and promocode.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayBoxSubscriptionInitializationRequest(val subscriptionId: String, val promocode:String)
