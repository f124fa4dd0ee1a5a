/*
 * Sealed hierarchy tagging each ordered product with its fulfilment outcome, so a when over it can
 * be exhaustive. NotFound and WeightChanged always carry an overpayment flag and cost difference.
 * A Shipped replacement may leave both null.
 */
package kz.zenleria.arbuzkz.order.domain.entity

import kz.zenleria.arbuzkz.product.entity.Product

sealed interface OrderProduct {

    val product: Product

    class Regular(override val product: Product) : OrderProduct

    class NotFound(
        override val product: Product,
        val isOverpayment: Boolean,
        val costDifference: String
    ) : OrderProduct

    sealed class Replaced(override val product: Product) : OrderProduct {

        class Ordered(product: Product) : Replaced(product)

        class Shipped(
            override val product: Product,
            val isOverpayment: Boolean? = null,
            val costDifference: String? = null
        ) : Replaced(product)
    }

    class WeightChanged(
        override val product: Product,
        val isOverpayment: Boolean,
        val costDifference: String
    ) : OrderProduct
}
