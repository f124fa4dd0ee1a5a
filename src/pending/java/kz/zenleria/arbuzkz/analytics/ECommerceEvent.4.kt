package kz.zenleria.arbuzkz.analytics

import android.os.Bundle

import kz.zenleria.analyticskit.model.AnalyticsEvent

sealed class ECommerceEvent : AnalyticsEvent {
    /**
     * Each read builds a new empty Bundle, so subclasses that don't override params carry no
     * parameters, and writes to it are lost.
     */
    open val params: Bundle
        get() = Bundle()

    /**
     * As a data class, equality and hashCode come only from params; the mutable properties below
     * are excluded, though their values end up inside params.
     */
    data class BannerIndextop(
        override val params: Bundle
    ) : ECommerceEvent() {
        // Source is always MainPage for this event; callers cannot choose another.
        constructor(
            bannerId: String?,
            action: ActionType,
            name: String?
        ) : this(Bundle().apply {
            // Blank or null ids are stored as a null entry, so a key is still present in the
            // bundle; e.g. bannerId "  " yields banner_id = null.
            putString("banner_id", bannerId?.takeUnless { it.isBlank() })
            putString("name", name?.takeUnless { it.isBlank() })
            putString("action", action.value)
            putString("source", Source.MainPage.value)
        })

        // Each setter also writes the value into the event params.
        var type: String? = null
            set(value) {
                // The params bundle is the same instance passed to the primary constructor, so
                // setting type after construction mutates that bundle; the value is written before
                // the backing field is updated.
                params.putString("type", value)
                field = value
            }

        var productId: String? = null
            set(value) {
                params.putString("product_id", value)
                field = value
            }

        var deeplink: String? = null
            set(value) {
                params.putString("deeplink", value)
                field = value
            }

        var productName: String? = null
            set(value) {
                // Stored under item_name, not product_name, so the bundle key differs from the
                // property name.
                params.putString("item_name", value)
                field = value
            }

        var promocodeName: String? = null
            set(value) {
                params.putString("promocode_name", value)
                field = value
            }

        enum class ActionType(val value: String) {
            VIEW("view"),
            VIEW_IMAGE("view_image"),
            VIEW_VIDEO("view_video"),
            CLICK("click")
        }

        enum class BannerType(val value: String) {
            UNKNOWN("unknown"),
            LINK("link"),
            PROMOCODE("promocode"),
            /**
             * The string value is spelled "birtday"; the stored value is what gets sent, so
             * matching on the receiving side must use this exact text.
             */
            BIRTHDAY("birtday"),
            ADD_TO_CART("add_to_cart"),
            FIRST_ORDER_PROMO("first_order_promo"),
            PRODUCT_CARD("product_card")
        }

    }

    class BuyFriendsPlan(
        val source: String?,
        val friendsPlan: String
    ) : ECommerceEvent() {
        /**
         * A null Source passes through as a null source string.
         */
        constructor(source: Source?, friendsPlan: String) : this(source?.value, friendsPlan)
    }

    object CancelCheckout : ECommerceEvent()

    class CancelOrder(
        val source: String,
        val orderId: String,
        val paymentMethod: String,
    ) : ECommerceEvent() {
        constructor(source: Source, orderId: String, paymentMethod: String) : this(
            source.value,
            orderId,
            paymentMethod
        )
    }

    class CancelOrderConfirmation(
        val source: String,
        val orderId: String,
        val paymentMethod: String,
    ) : ECommerceEvent() {
        constructor(source: Source, orderId: String, paymentMethod: String) : this(
            source.value,
            orderId,
            paymentMethod
        )
    }

    class CartRemoveAll(
        val promoTypeSaleCount: Int,
        val promoTypeFriendsCount: Int
    ) : ECommerceEvent()

    class ChangeDeliveryAddress(
        val source: String,
        val numberAddressesAvailable: Int
    ) : ECommerceEvent() {
        constructor(source: AddressSource, numberAddressesAvailable: Int) : this(
            source.value,
            numberAddressesAvailable
        )
    }

    class ChangeDeliveryManually(
        val type: String,
        val deliveryIsAvailable: Boolean,
        val source: String?
    ) : ECommerceEvent() {
        constructor(
            type: DeliveryType,
            deliveryIsAvailable: Boolean,
            source: Source?
        ) : this(type.value, deliveryIsAvailable, source?.value)
    }

    class ChangeLanguage(
        val lang: String,
        val langOld: String,
    ) : ECommerceEvent()

    /**
     * Source is fixed to Checkout and not taken from the caller.
     */
    class ChangePaymentType(
        val newPaymentMethod: String
    ) : ECommerceEvent() {
        /**
         * Initialised once per instance, after the primary constructor runs.
         */
        val source: String = Source.Checkout.value
    }

    class CheckCart(
        val type: String,
        val reason: String,
        val source: String?
    ) : ECommerceEvent() {
        /**
         * The WarningType value becomes the reason field; e.g. QUANTITY_DECREASED gives reason
         * "quantity_decreased".
         */
        constructor(
            type: DeliveryType,
            warningType: WarningType,
            source: Source?
        ) : this(type.value, warningType.value, source?.value)
    }

    object Checkout : ECommerceEvent()

    class CheckoutConfirm(
        val source: String,
        val userName: String?,
        val deliveryDate: String,
        val deliveryTime: String,
        val comment: String?,
        val productsMissing: String?,
        val paymentMethod: String,
        val isSavedCard: Boolean,
        val useBonus: Boolean,
        val printInvoice: Boolean,
        val promoTypeSaleCount: Int,
        val promoTypeFriendsCount: Int,
        val orderNumber: Int?,
        val usePromocode: Boolean,
        val promocode: String,
    ) : ECommerceEvent() {
        /**
         * Secondary constructor only maps the typed source to its string value; all other
         * arguments pass through unchanged and in the same order.
         */
        constructor(
            source: CheckoutConfirmSource,
            userName: String?,
            deliveryDate: String,
            deliveryTime: String,
            comment: String?,
            productsMissing: String?,
            paymentMethod: String,
            isSavedCard: Boolean,
            useBonus: Boolean,
            printInvoice: Boolean,
            promoTypeSaleCount: Int,
            promoTypeFriendsCount: Int,
            orderNumber: Int?,
            usePromocode: Boolean,
            promocode: String,
        ) : this(
            source.value,
            userName,
            deliveryDate,
            deliveryTime,
            comment,
            productsMissing,
            paymentMethod,
            isSavedCard,
            useBonus,
            printInvoice,
            promoTypeSaleCount,
            promoTypeFriendsCount,
            orderNumber,
            usePromocode,
            promocode
        )
    }

    class CheckoutOnlinepayments(val action: String) : ECommerceEvent()

    class CheckoutPromocodeApply(
        val promocode: String,
        val userId: String,
        val source: String?
    ) : ECommerceEvent() {
        constructor(promocode: String, userId: String, source: Source?) : this(
            promocode,
            userId,
            source?.value
        )
    }

    class CheckoutPromocodeCancel(
        val promocode: String,
        val userId: String,
        val source: String?
    ) : ECommerceEvent() {
        constructor(promocode: String, userId: String, source: Source?) : this(
            promocode,
            userId,
            source?.value
        )
    }

    enum class DeliveryType(val value: String) {
        EXPRESS("express"),
        CERTAIN_TIME("certain_time")
    }

    enum class WarningType(val value: String) {
        PRODUCT_UNAVAILABLE("product_unavailable"),
        QUANTITY_DECREASED("quantity_decreased"),
        UNAVAILABLE_AND_DECREASED("unavailable_and_decreased")
    }
}
