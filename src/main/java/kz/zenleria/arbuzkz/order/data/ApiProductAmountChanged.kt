/*
 * Holds a product whose amount changed, an overpayment flag and the cost difference as text, and
 * maps them to the domain Order.ProductAmountChanged.
 */
package kz.zenleria.arbuzkz.order.data

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.product.data.ApiProduct

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductAmountChanged(
    val product: ApiProduct,
    val isOverpayment: Boolean,
    val costDifference: String,
) {

    /**
     * Only product is converted, through its own map().
     */
    fun map(): Order.ProductAmountChanged {
        return Order.ProductAmountChanged(
            product = product.map(),
            isOverpayment = isOverpayment,
            costDifference = costDifference,
        )
    }
}
