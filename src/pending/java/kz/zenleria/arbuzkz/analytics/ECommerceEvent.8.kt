package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource

sealed class ECommerceEvent : AnalyticsEvent {
    class RemoveFavorites(
        val userId: String,
        val cartId: String,
        val productId: String,
        val inputType: String,
        val collectionName: String? = null,
        val recommendationType: String? = null
    ) : ECommerceEvent() {
        /**
         * The input type is passed first, so this overload does not clash with the primary
         * constructor, whose inputType is a String; it is sent in snake case.
         */
        constructor(
            inputType: AddToFavoritesInputType,
            userId: String,
            cartId: String,
            productId: String,
            collectionName: String? = null,
            recommendationType: RecommendationType?
        ) : this(
            userId,
            cartId,
            productId,
            inputType.classNameSnackCased(),
            collectionName,
            recommendationType?.value
        )
    }

    data class RemoveFromCart(
        val items: Map<String, Any>,
        val currency: String,
        val value: Double,
        val cartId: String,
        val actionType: String,
        val source: String?,
        val productId: String,
        val itemName: String,
        val recommendationType: String,
        val promoType: String?,
        val categoryId: String?,
        val categoryName: String?,
        val categoryLevel: String?,
        val collectionId: String?
    ) : ECommerceEvent() {
        constructor(
            product: Product,
            currency: String,
            cartId: String,
            actionType: AddToCart.ActionType,
            source: ProductSource?,
            itemCategory: String?,
            collectionName: String?,
            recommendationType: RecommendationType?,
            promoType: String?,
            category: Category?,
            collectionId: String?
        ) : this(
            items = items(product, collectionName, itemCategory),
            currency = currency,
            value = product.priceValue,
            cartId = cartId,
            actionType = actionType.name.lowercase(),
            source = source?.value,
            productId = product.id,
            itemName = product.title,
            recommendationType = recommendationType?.value.orEmpty(),
            promoType = promoType,
            categoryId = categoryId(product, source, category),
            categoryName = if (source.isCategorySources() && category != null) category.getAnalyticsName() else null,
            categoryLevel = if (source.isCategorySources() && category != null) category.getAnalyticsLevel(source) else null,
            collectionId = collectionId
        )

        private companion object {
            private fun items(
                product: Product,
                collectionName: String?,
                itemCategory: String?
            ): MutableMap<String, Any> {
                // Price is sent as the string form of priceActual, while the event value carries
                // priceValue, so the two figures can differ.
                val items = mutableMapOf<String, Any>(
                    "price" to product.priceActual.toString(),
                    "collection_name" to collectionName.orEmpty(),
                )
                // The item_category key is left out rather than sent empty when no category is
                // given, unlike collection_name, which falls back to "".
                if (itemCategory != null) {
                    items["item_category"] = itemCategory
                }
                return items
            }

            // Promotional, Zenleria Select and categories without an id are reported as "all".
            private fun categoryId(
                product: Product,
                source: ProductSource?,
                category: Category?
            ): String?  = when {
                // With a category source, a promotional or Zenleria Select category, or one whose id
                // is an empty string, reports "all"; a null category gives null.
                source.isCategorySources() -> {
                    val resultCategory = if (
                        category?.isPromotionalCategory() == true ||
                        category?.isZenleriaSelectCategory() == true
                    ) {
                        "all"
                    }  else if (category != null && category.id?.isEmpty() == true) {
                        "all"
                    }
                    else {
                        // Reached when the category id is null or non-empty, so a category with a
                        // null id yields null rather than "all".
                        category?.id
                    }
                    resultCategory
                }

                // Outside category sources, only product details report a category id, taken from
                // the product itself.
                source == ProductSource.ProductDetails -> product.categoryId
                else -> null
            }
        }
    }

    class RepeatOrder(val orderId: String) : ECommerceEvent()

    class RescheduleOrder(
        val source: String,
        val orderId: String,
        val paymentMethod: String
    ) : ECommerceEvent() {
        /**
         * Converts a Source to its value so callers can pass the typed source instead of a raw
         * string.
         */
        constructor(source: Source, orderId: String, paymentMethod: String) : this(
            source = source.value,
            orderId = orderId,
            paymentMethod = paymentMethod
        )
    }

    class RescheduleOrderConfirmation(
        val source: String,
        val orderId: String,
        val paymentMethod: String
    ) : ECommerceEvent() {
        constructor(source: Source, orderId: String, paymentMethod: String) : this(
            source = source.value,
            orderId = orderId,
            paymentMethod = paymentMethod
        )
    }

    class RestoreFriends(
        val source: String?,
        val subscriptionId: String,
        val period: String,
        val friendsPlan: String,
        val status: String
    ) : ECommerceEvent()

    class ScrollCollection(
        val collectionName: String
    ) : ECommerceEvent()

    class ScrollToTop(val source: String) : ECommerceEvent() {
        constructor(source: Source) : this(
            source = source.value,
        )
    }

    class SearchNotFound(
        val searchText: String
    ) : ECommerceEvent()
}
