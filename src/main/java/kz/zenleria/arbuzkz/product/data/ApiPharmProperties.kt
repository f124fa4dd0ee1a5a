/*
 * Nullable prescription flag, defaulting to false, and optional disclaimer text.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPharmProperties(
    val isPrescriptionNeeded: Boolean? = false,
    val disclaimer: String? = null
)
