/*
 * Returns a cart callback for a story group holder. When called with a product and quantity, it
 * wraps them in a cart item and tracks a ProductAdded event carrying a products array. The
 * tracker's response or failure then reaches the caller's onSuccess or onFail through
 * CartActionCallback.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCartItem

internal fun StoryGroupHolder.addToCartAction(productHandler: ProductListener): StoryCartCallback =
    { product, quantity, onSuccess, onFail ->
        val cartItem = STRCartItem(product, quantity, null, null)

        eventTracker.trackEvent(
            eventType = EventType.ProductAdded,
            group = storylyGroupItem,
            story = storyItem,
            data = buildJsonObject {
                putJsonArray(
                    "products",
                    ProductItemFactory(
                        productHandler,
                        this@addToCartAction,
                        quantity
                    )
                )
            },
            // the last argument selects the success (1) or failure (0) variant
            onResponse = CartActionCallback(this, cartItem, quantity, onSuccess, 1),
            onFail = CartActionCallback(this, cartItem, quantity, onFail, 0),
            cartItem = cartItem
        )
    }
