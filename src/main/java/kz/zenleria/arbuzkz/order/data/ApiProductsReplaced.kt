/*
 * Pairs an ordered product with the product shipped in its place, read from JSON by a
 * Moshi-generated adapter.
 */
package kz.zenleria.arbuzkz.order.data

import kz.zenleria.arbuzkz.product.data.ApiProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductsReplaced(
    val orderedProduct: ApiProduct,
    val shippedProduct: ShippedProduct
)
