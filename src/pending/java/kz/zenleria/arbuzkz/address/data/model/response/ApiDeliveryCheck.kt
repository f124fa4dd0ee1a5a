package kz.zenleria.arbuzkz.address.data.model.response

import unnamed.JsonClass

/**
 * Result of a delivery availability check; isAvailable is required in JSON.
 */
@JsonClass(generateAdapter = true)
data class ApiDeliveryCheck(
    val isAvailable: Boolean
)
