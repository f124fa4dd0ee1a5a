/*
 * Defines product detail analytics events for opening or closing info sections and for viewing a
 * product video, with enums that hold the string keys that are sent.
 */
package kz.zenleria.arbuzkz.analytics

import kz.zenleria.arbuzkz.product.entity.ProductSource

class ProductDetailsEvent {
    /**
     * Action and section are plain strings that line up with the analyticsKey values of
     * ProductInfoAction and ProductInfoSections.
     */
    data class ViewItemInfo(
        val productId: String,
        val action: String,
        val section: String,
    ) : ECommerceEvent()

    data class ViewVideo(
        val type: String,
        val productId: String,
        val source: ProductSource?,
    ) : ECommerceEvent() {
        /**
         * Supplies the string for ViewVideo.type; for example, ProductCard gives product_card.
         */
        enum class Type(val value: String) {
            ProductCard("product_card")
        }
    }

    enum class ProductInfoAction(
        val analyticsKey: String
    ) {
        OPEN("open"),
        CLOSE("close"),
    }

    enum class ProductInfoSections(
        val analyticsKey: String
    ) {
        NUTRITION_VALUE("nutrition_value"),
        STORAGE_CONDITION("storage_conditions"),
        INGREDIENTS("ingredients"),
        BRAND("brand"),
        COUNTRY("country"),
    }

    companion object {
        /**
         * Maps the expanded state to an action key: true gives open and false gives close.
         */
        fun getProductInfoOpenAction(
            isOpen: Boolean
        ): String {
            return if (isOpen) {
                ProductInfoAction.OPEN.analyticsKey
            } else {
                ProductInfoAction.CLOSE.analyticsKey
            }
        }
    }
}
