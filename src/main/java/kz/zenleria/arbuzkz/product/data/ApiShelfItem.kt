/*
 * Holds one shelf entry from JSON: a type string paired with its item body.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiShelfItem(
    val type: String,
    val item: ApiShelfItemBody
)
