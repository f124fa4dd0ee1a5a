package kz.zenleria.arbuzkz.core.network.model

import unnamed.JsonClass

/**
 * Every field is nullable, so an empty JSON object still decodes.
 */
@JsonClass(generateAdapter = true)
data class ApiPaymentSettings(
    val publicId: String?,
)
