package kz.zenleria.arbuzkz.analytics

import android.os.Bundle
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameKey
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.product.entity.ProductSource
import unnamed.StringNormalizer

sealed class ECommerceEvent : AnalyticsEvent {
    enum class DeliveryType(val value: String) {
        EXPRESS("express"),
        CERTAIN_TIME("certain_time")
    }

    class EditClick(val userId: String, val cartId: String) : ECommerceEvent()

    class EditOrderConfirm(
        val source: String,
        val orderId: String
    ) : ECommerceEvent() {
        /**
         * Reports under the same event name as a checkout confirmation, so the two cannot be told
         * apart by name alone.
         */
        override val name: String = "checkout_confirm"

        constructor(source: CheckoutConfirmSource, orderId: String) : this(source.value, orderId)
    }

    data class EditPaymentType(val source: String, val paymentMethod: String) : ECommerceEvent() {
        /**
         * Only this typed constructor normalizes the source value. The primary constructor stores
         * whatever string it is given, so the two ways of building this event can report different
         * forms of the same source.
         */
        constructor(source: Source, paymentMethod: String) : this(
            StringNormalizer.normalize(source.value),
            paymentMethod
        )
    }

    data class ExpandCategories(
        val source: String?,
        val categoryLevel: String,
        val categoryId: String,
        val categoryName: String
    ) : ECommerceEvent() {
        constructor(source: Source?, category: Category) : this(
            source?.value,
            category.levelOf(source),
            category.transformId(),
            category.transformName()
        )

        private companion object {
            // Level is "all" for empty-id, promotional and Zenleria Select categories, which matches
            // transformId reporting "all" as their id. A private-label source always reports level
            // "2". Otherwise the category's own level is used only when its name is plain text,
            // and key-named categories default to "2".
            private fun Category.levelOf(source: Source?): String {
                val level =
                    if (id.isEmpty() || isPromotionalCategory || isZenleriaSelectCategory) {
                        "all"
                    } else if (source == Source.PrivateLabelCategory) {
                        "2"
                    } else if (name is CategoryNameText) {
                        level.toString()
                    } else {
                        2.toString()
                    }

                return level
            }

            private fun Category.transformId(): String {
                return if (isPromotionalCategory || isZenleriaSelectCategory) {
                    "all"
                } else {
                    id
                }
            }

            private fun Category.transformName(): String {
                // Copies name into a local so the smart cast to CategoryNameText or
                // CategoryNameKey holds inside each branch. Any other name type reports an empty
                // string.
                return when (val name = name) {
                    is CategoryNameText -> {
                        if (isPromotionalCategory || isZenleriaSelectCategory) {
                            "all"
                        } else {
                            name.text
                        }
                    }
                    is CategoryNameKey -> {
                        // Unlike the text-name branch, an Zenleria Select category with a key name is
                        // not reported as "all" and falls through to the parent's name.
                        if (isPromotionalCategory) {
                            "all"
                        } else {
                            // Key-named categories report their parent's text name, if any
                            parenName.let { name ->
                                when (name) {
                                    is CategoryNameText -> name.text
                                    else -> ""
                                }
                            }
                        }
                    }
                    else -> ""
                }
            }
        }
    }

    class ExpressAvailable(val cartId: String, val timeToActive: String?) : ECommerceEvent()

    class ExpressWindow(val cartId: String) : ECommerceEvent()

    object ExpressWindowOk : ECommerceEvent()

    data class Filter(override val params: Bundle) : ECommerceEvent() {
        constructor(
            source: ProductSource,
            query: String,
            params: Bundle
        ) : this(
            params.apply {
                putString("source", source.value)
                putString("query", query)
            }
        )

        constructor(
            source: Source,
            categoryId: String,
            categoryName: String,
            categoryLevel: String,
            params: Bundle
        ) : this(
            params.apply {
                putString("source", source.value)
                putString("category_name", categoryName)
                putString("category_id", categoryId)
                putString("category_level", categoryLevel)
            }
        )
    }

    data object FinishOnboarding : ECommerceEvent()
    object FinishPayment : ECommerceEvent()

    class FriendsPaymentStatus(val source: String?, val status: String) : ECommerceEvent() {
        /**
         * A null source stays null instead of becoming a placeholder string, and the same holds
         * for every nullable Source constructor below.
         */
        constructor(source: Source?, status: String) : this(source?.value, status)
    }

    class FriendsPurchaseButton(val source: String, val paymentMethod: String) : ECommerceEvent() {
        constructor(source: Source, paymentMethod: String) : this(source.value, paymentMethod)
    }

    class FriendsPurchaseForm(val source: String) : ECommerceEvent() {
        constructor(source: Source) : this(source.value)
    }

    class GoToCart(val type: String, val source: String?) : ECommerceEvent() {
        constructor(type: DeliveryType, source: Source?) : this(type.value, source?.value)
    }

    object HistoryAddToCart : ECommerceEvent()
    object InfoAboutUs : ECommerceEvent()

    class InfoBonus(val source: String?) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    object InfoContact : ECommerceEvent()

    class InfoDelivery(val source: String?) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    object InfoFaq : ECommerceEvent()
    object InfoRecycle : ECommerceEvent()

    class InfoPayment(val source: String?) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    class InfoReferral(val source: String?) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    class InfoReturn(val source: String?) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

}
