/*
 * Moshi-decoded shelf payload: nullable item list plus an optional end button.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiShelfResponse(
    val items: List<ApiShelfItem>?,
    val endButton: ApiComponentHeaderButton? = null,
)
