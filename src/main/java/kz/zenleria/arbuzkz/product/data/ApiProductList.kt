/*
 * Moshi wrapper for a response whose data field holds the product list.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductList(
    val data: List<ApiProduct>,
)
