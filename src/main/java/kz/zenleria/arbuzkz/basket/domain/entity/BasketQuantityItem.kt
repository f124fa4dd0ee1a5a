/*
 * Holds a product's basket quantity and an optional message, with extension builders that turn a
 * catalog product or a cart entry into one, always without a message.
 */
package kz.zenleria.arbuzkz.basket.domain.entity

import kz.zenleria.arbuzkz.basket.data.entity.ApiCart
import kz.zenleria.arbuzkz.product.entity.Product

data class BasketQuantityItem(
    val id: Long,
    val quantity: Double,
    val message: String?
) {

    companion object {

        /**
         * A product with no quantity maps to 0.0, and its id is widened to Long.
         */
        fun Product.mapToBasketQuantity(): BasketQuantityItem {
            return BasketQuantityItem(
                id.toLong(),
                quantity ?: 0.0,
                null
            )
        }

        /**
         * Cart entries use productId as the item id.
         */
        fun ApiCart.CartProductsData.ApiProductInCart.mapToBasketQuantity(): BasketQuantityItem {
            return BasketQuantityItem(
                productId.toLong(),
                quantity,
                null
            )
        }

    }
}
