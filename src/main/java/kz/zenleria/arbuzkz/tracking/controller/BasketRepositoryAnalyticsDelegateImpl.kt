/*
 * Turns a Cart into analytics data and logs it as a ProductCartUpdated event through ECommerceKit.
 * onTrack first converts the cart to TrackingProductParams. That step works out each product's
 * price, its discount as a rounded percentage and its quantity in minimum steps. It then flattens
 * each product into a key-value map before building the event.
 */
package kz.zenleria.arbuzkz.tracking.controller

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.tracking.entity.ProductParams
import kz.zenleria.arbuzkz.tracking.entity.TrackingProductParams
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.arbuzkz.user.domain.isFriend

class BasketRepositoryAnalyticsDelegateImpl(
    private val userRepository: UserRepository
) : BasketRepositoryAnalyticsDelegate {

    override fun onTrack(cart: Cart) {
        val params = cart.toTrackingProductParams()

        val cartId = params.cartId

        val list = params.products.map { product ->
            mapOf(
                PRODUCT_ID_KEY to product.productId,
                QUANTITY_KEY to product.quantity,
                PRICE_KEY to product.price,
                DISCOUNT_KEY to product.discount,
                PRODUCT_NAME_KEY to product.productName,
            )
        }

        val event = ECommerceEvent.ProductCartUpdated(cartId, list)

        ECommerceKit.log(event)
    }

    private fun Cart.toTrackingProductParams() =
        TrackingProductParams(
            cartId = this.id,
            products = this.products.map { product ->
                val price = product.toSubscriptionPrice()

                // The special price counts only when isFriend() is true; otherwise any discount
                // comes from the previous price.
                val isAuthorized = userRepository.user.isFriend()

                val special = price.special

                val previousValue = price.previous

                val discount = when {
                    // With special 80 and actual 100, the discount is (1 - 0.8) * 100 = 20
                    // percent.
                    isAuthorized && special != null -> (1 - special / price.actual) * PERCENT
                    // With previous 125 and actual 100, the discount is (1 - 0.8) * 100 = 20; a
                    // zero previous price is excluded to avoid dividing by zero.
                    previousValue != null && previousValue != 0.0 -> (1 - price.actual / previousValue) * PERCENT
                    else -> null
                }

                // The discount is rounded to a whole percent. Quantity is divided by
                // quantityMinStep and rounded, so 1.5 with step 0.5 gives 3, and a null quantity
                // gives 0.
                ProductParams(
                    productId = product.id,
                    productName = product.title,
                    categoryId = product.categoryId,
                    price = if (isAuthorized && special != null) {
                        special
                    }
                    else {
                        price.actual },
                    discount = discount?.let { Math.round(it).toDouble() },
                    quantity = product.quantity?.let { quantity -> Math.round(quantity / product.quantityMinStep).toInt() }
                        ?: 0
                )
            }
        )

    companion object {

        // Scales a fraction such as 0.2 to a percentage such as 20.
        private const val PERCENT: Double = 100.0

        // Keys of each product's map in the logged event.
        private const val PRODUCT_ID_KEY = "product_id"
        private const val QUANTITY_KEY = "quantity"
        private const val PRICE_KEY = "price"
        private const val DISCOUNT_KEY = "discount"
        private const val PRODUCT_NAME_KEY = "product_name"
    }

}
