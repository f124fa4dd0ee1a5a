/*
 * Request body pairing a plan id with a promocode; both strings are required.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiSubscriptionPlanRequest(
    public val planId: String,
    public val promocode: String,
)
