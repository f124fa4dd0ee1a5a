/*
 * The product actually shipped, read by a Moshi-generated adapter; the overpayment flag and the
 * cost difference, kept as text, may be null.
 */
package kz.zenleria.arbuzkz.order.data

import kz.zenleria.arbuzkz.product.data.ApiProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippedProduct(
    val product: ApiProduct,
    val isOverpayment: Boolean?,
    val costDifference: String?
)
