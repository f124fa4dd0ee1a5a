package kz.zenleria.arbuzkz.core.network.model.request

import unnamed.JsonClass

/**
 * The single promocode field is required and non-null.
 */
@JsonClass(generateAdapter = true)
public data class ApiSubscriptionPromoRequest(
    public val promocode: String,
)
