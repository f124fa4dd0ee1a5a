/*
 * Request body with a single required promocode string.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiSubscriptionPromoRequest(
    public val promocode: String,
)
