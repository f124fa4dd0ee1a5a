/*
 * Holds a product that was not found, an overpayment flag and the cost difference as text, and
 * maps them to the domain Order.ProductNotFound.
 */
package kz.zenleria.arbuzkz.order.data

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.product.data.ApiProduct

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductNotFound(
    val product: ApiProduct,
    val isOverpayment: Boolean,
    val costDifference: String,
) {

    /**
     * Only product is converted, through its own map().
     */
    fun map(): Order.ProductNotFound {
        return Order.ProductNotFound(
            product = product.map(),
            isOverpayment = isOverpayment,
            costDifference = costDifference,
        )
    }
}
