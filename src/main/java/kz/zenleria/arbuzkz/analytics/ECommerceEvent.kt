/*
 * Defines every analytics event as a subclass of the sealed ECommerceEvent. An event's name comes
 * from its runtime class name. Its parameters come by reflection from the properties it declares,
 * unless it overrides name or params, as EditOrderConfirm, BannerIndextop and Filter do. Many
 * events pair a primary constructor of plain strings, numbers and booleans with a secondary one
 * that converts typed inputs (Source, AddressSource, ProductSource, local enums, Product,
 * Category) into those values. The top-level Category helpers and the private companions in
 * ExpandCategories and RemoveFromCart decide how category id, name and level are reported, with
 * promotional and isZenleriaSelectCategory categories collapsing to "all".
 */
package kz.zenleria.arbuzkz.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameKey
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import unnamed.toSnakeCase

/**
 * Takes the runtime class's simple name through toSnakeCase and lowercase, the same formula the
 * sealed source types use for value. AddFavorites, RemoveFavorites and ViewMainPage call it on
 * AddToFavoritesInputType and HomeSource objects, which have no value of their own.
 */
fun Any.classNameSnackCased(): String = javaClass.simpleName.toSnakeCase().lowercase()

/**
 * Checks run in order. A promotional or Zenleria Select category gives "all". A
 * PrivateLabelCategory source gives "2". A text-named category gives its own level (level 3 gives
 * "3"), a key-named one "2", and any other name type null. AddToCart and RemoveFromCart call this
 * only for a category source with a non-null category.
 */
fun Category.getAnalyticsLevel(source: ProductSource?): String? {
    return when {
        isPromotionalCategory || isZenleriaSelectCategory -> "all"
        !isZenleriaSelectCategory && source == ProductSource.PrivateLabelCategory -> "2"
        else -> when (name) {
            is CategoryNameText -> level.toString()
            is CategoryNameKey -> "2"
            else -> null
        }
    }
}

/**
 * A text name is returned as is, even for promotional or Zenleria Select categories, so "all"
 * appears only for key-named ones. A key-named ordinary category reports its parent's text name,
 * or an empty string when the parent name is not text.
 */
fun Category.getAnalyticsName(): String {
    return when (val categoryName = name) {
        is CategoryNameText -> categoryName.text
        is CategoryNameKey -> when {
            isPromotionalCategory || isZenleriaSelectCategory ->
                "all"
            else ->
                (parenName as? CategoryNameText)?.text
                    ?: ""
        }
        else -> ""
    }
}

/**
 * Maps every CategoryType entry to its productSource and checks membership. A null receiver is
 * therefore true only if some entry has a null productSource. AddToCart and RemoveFromCart use
 * this to decide whether category fields are filled.
 */
fun ProductSource?.isCategorySources(): Boolean {
    return CategoryType.entries.map { it.productSource }.contains(this)
}

/**
 * Each event subclass gets its name from its runtime class and, unless it overrides params, its
 * bundle from its own properties. The nested enums and AddressLogParameters only supply strings
 * for constructors and do not extend this class.
 */
sealed class ECommerceEvent : AnalyticsEvent {

    /**
     * Computed on every access from the runtime class, so renaming an event class changes the
     * event name that is logged. EditOrderConfirm overrides it to keep a fixed name.
     */
    override val name: String get() = javaClass.simpleName.toSnakeCase().lowercase()

    // Every property of the concrete event becomes a snake_case entry of the bundle.
    open override val params: Bundle?
        get() {
            // Reflection covers every property declared by the runtime subclass, so adding a
            // property to an event also adds a bundle entry. Entry order follows the reflection
            // result, not declaration order.
            val props = this::class.declaredMemberProperties.toList()
            // Objects, data objects and property-less classes such as CancelChat declare nothing,
            // so they log with a null bundle rather than an empty one. Properties inherited from
            // this base, such as name, are not declared by the subclass and are left out.
            if (props.isEmpty()) return null
            return Bundle().apply {
                // Each property goes through its own bundleOf call, which picks the put method
                // from the runtime value. Strings, booleans, ints and doubles keep their types,
                // and null becomes a null entry. An enum goes in as Serializable, and a value type
                // bundleOf cannot store throws here. The cast lets get take this event, and it
                // holds because each property was read from this::class.
                props.forEach { prop ->
                    @Suppress("UNCHECKED_CAST")
                    putAll(bundleOf(prop.name.toSnakeCase().lowercase() to (prop as KProperty1<Any, *>).get(this@ECommerceEvent)))
                }
            }
        }


    /**
     * Groups address-flow parameter enums, though only AddressType and AddressAction implement the
     * interface. AddressType and AddressKind are reported by entry name with its case kept (Short,
     * SelfPickup); the others are reported by value.
     */
    interface AddressLogParameters {
        enum class AddressType : AddressLogParameters { Short, Full }
        /**
         * Events send value, not the entry name, so Add is reported as add_new.
         */
        enum class AddressAction(val value: String) : AddressLogParameters {
            Add("add_new"),
            Edit("edit")
        }

        enum class AddressKind {
            Courier, SelfPickup
        }

        /**
         * HomeScreen is reported as home and OrderScreen as order.
         */
        enum class CardSource(val value: String) {
            HomeScreen("home"),
            OrderScreen("order")
        }

        /**
         * The values are Russian UI phrases, sent unchanged as openType by
         * AddressSelectionPopupOpen.
         */
        enum class OpenType(val value: String) {
            EditStoreAddress("Ввести адрес доставки"),
            EditApartmentHouse("Редактировать адрес"),
            ChooseApartmentHouse("Выбрать адреса дома"),
            InputManually("Ввести адреса вручную")
        }
    }

    /**
     * Companion constants are not properties of any event instance, so the reflective params never
     * include them.
     */
    companion object {
        const val NUMBER_ADDRESSES_NOT_LOADED = -1
        const val PARAM_COLLECTION_NAME = "collection_name"
        const val SOURCE_SEARCH_PAGE = "search"
        const val SOURCE_FAVORITES = "listing"
        const val SOURCE_CHECKOUT_ONLINE_PAYMENTS = "checkout_onlinepayments"
        const val SOURCE_REFERRAL_PROGRAM = "referral_program"
        const val SOURCE_REFERRAL_PROMO_PAGE = "referral_promopage"
        const val SOURCE_DELIVERY = "delivery"
        const val SOURCE_ADDRESS = "address"
        const val SOURCE_PAYMENTS = "payments"
        const val SOURCE_CHECKOUT = "checkout"
        const val SOURCE_THANK_YOU = "thankyou_page"
        const val SOURCE_BONUS = "bonus"
        const val SOURCE_PROFILE = "profile"
        const val SOURCE_ABOUT = "about"
        const val SOURCE_RECYCLING = "recycling"
        const val SOURCE_PARAM_KEY = "source"

        const val ACTION_SOCIAL_MEDIA_INSTAGRAM = "sm_instagram"
        const val ACTION_SOCIAL_MEDIA_FACEBOOK = "sm_facebook"
        const val ACTION_SOCIAL_MEDIA_WHATSAPP = "sm_whatsapp"
        const val ACTION_SOCIAL_MEDIA_TELEGRAM = "sm_telegram"
    }

    /**
     * Declares its fields in the body, so both constructors must assign all eight. Reflection
     * still reports each one, including nullable ones left null. The first constructor converts
     * typed inputs; the second takes strings already in logged form.
     */
    class AddFavorites : ECommerceEvent {

        val source: String
        val recommendationType: String?

        constructor(
            source: ProductSource,
            inputType: AddToFavoritesInputType,
            userId: String,
            cartId: String,
            productId: String,
            collectionName: String? = null,
            recommendationType: RecommendationType? = null,
            collectionId: String? = null,
        ) {
            this.source = source.value
            this.userId = userId
            this.cartId = cartId
            this.productId = productId
            // Becomes the snake-cased class name of the input-type object, so Heart is reported
            // from the class name Heart.
            this.inputType = inputType.classNameSnackCased()
            this.collectionName = collectionName
            // A missing recommendation type stays null and is sent as a null entry, not an empty
            // string.
            this.recommendationType = recommendationType?.value
            this.collectionId = collectionId
        }

        constructor(
            source: String,
            userId: String,
            cartId: String,
            productId: String,
            inputType: String,
            collectionName: String?,
            recommendationType: String?,
            collectionId: String?,
        ) : super() {
            this.source = source
            this.userId = userId
            this.cartId = cartId
            this.productId = productId
            this.inputType = inputType
            this.collectionName = collectionName
            this.recommendationType = recommendationType
            this.collectionId = collectionId
        }


        val userId: String
        val cartId: String
        val productId: String
        val inputType: String
        val collectionName: String?
        val collectionId: String?
    }

    /**
     * Fields are declared in the body and set by both constructors. The typed constructor sends
     * addressType by entry name, so AddressType.Full is reported as Full.
     */
    class AddNewAddress : ECommerceEvent {

        constructor(
            source: AddressSource,
            addressType: AddressLogParameters.AddressType,
            userAuthorized: Boolean,
            allowGeo: Boolean
        ) {
            this.source = source.value
            this.addressType = addressType.name
            this.userAuthorized = userAuthorized
            this.allowGeo = allowGeo
        }

        constructor(
            source: String,
            addressType: String,
            userAuthorized: Boolean,
            allowGeo: Boolean
        ) {
            this.source = source
            this.addressType = addressType
            this.userAuthorized = userAuthorized
            this.allowGeo = allowGeo
        }

        val source: String
        val addressType: String
        val userAuthorized: Boolean
        val allowGeo: Boolean
    }

    class ActivateAutoRenewal(val source: String?, val subscriptionId: String, val friendsPlan: String) : ECommerceEvent()

    /**
     * One constructor takes String? and the other Source?, so a bare null for source is ambiguous
     * and does not compile; callers pass a typed value. Either way, source ends up as a String or
     * null.
     */
    class AddBundle : ECommerceEvent {
        val source: String?

        constructor(bundleId: String, source: String?) {
            this.bundleId = bundleId
            this.source = source
        }

        constructor(bundleId: String, source: Source?) {
            this.bundleId = bundleId
            this.source = source?.value
        }

        val bundleId: String
    }

    /**
     * The null defaults still produce screen and walletId entries, with null values, because
     * reflection reads every property.
     */
    data class BillPaymentCategory(val category: String, val screen: String? = null, val screenType: String, val walletId: String? = null) : ECommerceEvent()

    data class Subscribe(val searchLevel: Int) : ECommerceEvent()

    data class FullScreenBannerAction(val bannerPosition: Int, val action: String, val tab: String) : ECommerceEvent()

    class CancelChat() : ECommerceEvent()

    class BannerCatalog(val bannerId: String) : ECommerceEvent()

    /**
     * The ActionType constructor sends the lowercase value, so CLICK is reported as click.
     */
    class BannerFullscreen(val bannerId: String?, val action: String, val source: String) : ECommerceEvent() {
        enum class ActionType(val value: String) {
            VIEW("view"),
            CLICK("click"),
            CLOSE("close"),
        }

        constructor(bannerId: String?, action: ActionType, source: String) : this(bannerId, action.value, source)
    }

    class Deeplink(val deeplink: String) : ECommerceEvent()

    /**
     * The primary constructor takes values already in logged form; the secondary one derives them
     * from a Product, a Category and typed sources. items is a property too, so reflection passes
     * the whole map to bundleOf as one value.
     */
    data class AddToCart(
        val items: Map<String, Any?>,
        val quantity: Double,
        val currency: String,
        val value: Double,
        val cartId: String,
        val actionType: String,
        val source: String?,
        val productId: String,
        val itemName: String,
        val itemRate: String?,
        val isRated: Boolean,
        val recommendationType: String,
        val promoType: String?,
        val categoryId: String?,
        val categoryName: String?,
        val categoryLevel: String?,
        val collectionId: String?,
        val bannerId: String?,
        val referrer: String?,
    ) : ECommerceEvent() {
        constructor(
            product: Product,
            quantity: Double,
            currency: String,
            cartId: String,
            actionType: ActionType,
            source: ProductSource?,
            itemCategory: String?,
            collectionName: String?,
            recommendationType: RecommendationType?,
            promoType: String?,
            category: Category?,
            collectionId: String?,
            bannerId: String?,
            referrer: ProductReferrer?,
        ) : this(
            items = buildMap {
                // price keeps priceActual's own type here, while RemoveFromCart stores it as a
                // string.
                put("price", product.priceActual)
                // A null collection name is sent as an empty string rather than left out.
                put("collection_name", collectionName ?: "")
                // item_category is added only when known. With no category the map holds just
                // price and collection_name.
                if (itemCategory != null) put("item_category", itemCategory)
            },
            quantity = quantity,
            currency = currency,
            value = product.priceValue,
            cartId = cartId,
            actionType = actionType.name.lowercase(),
            productId = product.id,
            itemName = product.title,
            itemRate = product.rating?.ratingsAverage,
            isRated = product.rating != null,
            recommendationType = recommendationType?.value ?: "",
            source = source?.value,
            promoType = promoType,
            // Promotional and Zenleria Select categories are reported as "all"
            categoryId = when {
                // The first matching branch wins. For a category source, a null category gives
                // null through category?.id, and an empty id is passed on unchanged. The
                // ProductDetails branch is reached only for a non-category source and then uses
                // the product's own categoryId.
                source.isCategorySources() && category?.isPromotionalCategory == true -> "all"
                source.isCategorySources() && category?.isZenleriaSelectCategory == true -> "all"
                source.isCategorySources() -> category?.id
                source == ProductSource.ProductDetails -> product.categoryId
                else -> null
            },
            categoryName = if (source.isCategorySources() && category != null) category.getAnalyticsName() else null,
            categoryLevel = if (source.isCategorySources() && category != null) category.getAnalyticsLevel(source) else null,
            collectionId = collectionId,
            bannerId = bannerId,
            referrer = referrer?.value
        )

        /**
         * RemoveFromCart also uses this enum for its actionType.
         */
        enum class ActionType {
            Unit, Sku
        }
    }

    class WriteToChat() : ECommerceEvent()

    class SendSmsSuccess(val fillAddress: Boolean) : ECommerceEvent()

    /**
     * selectedDeliveryMode holds the DeliveryType enum itself. Its bundle entry is therefore the
     * Serializable enum, not the value string the other delivery events send.
     */
    class StoreSelect(val placeId: String?, val selectedDeliveryMode: DeliveryType, val storeSource: String? = null) : ECommerceEvent()

    class SetPushToken(val token: String) : ECommerceEvent()

    object AddBasket : ECommerceEvent()

    class AddressNotDefined() : ECommerceEvent()

    /**
     * The typed constructor sends action by value and addressType by entry name, so Add with Short
     * gives add_new and Short.
     */
    class AddressSelectionAddressAction(val action: String?, val addressType: String?) : ECommerceEvent() {
        constructor(action: AddressLogParameters.AddressAction?, addressType: AddressLogParameters.AddressType?) : this(action?.value, addressType?.name)
    }

    /**
     * Named arguments let the typed constructor pass values in another order. source goes by
     * value, addressKind and addressType by entry name, so HomeScreen, Courier and Full give home,
     * Courier and Full.
     */
    class AddressSelectionCardChosen(val source: String?, val addressKind: String?, val addressType: String?) : ECommerceEvent() {
        constructor(source: AddressLogParameters.CardSource?, addressKind: AddressLogParameters.AddressKind?, addressType: AddressLogParameters.AddressType?) : this(
            addressKind = addressKind?.name,
            source = source?.value,
            addressType = addressType?.name
        )
    }

    /**
     * openType sends the Russian phrase from OpenType.value. source goes by value and addressType
     * by entry name.
     */
    class AddressSelectionPopupOpen(val source: String?, val openType: String?, val addressType: String?) : ECommerceEvent() {
        constructor(source: AddressLogParameters.CardSource?, openType: AddressLogParameters.OpenType?, addressType: AddressLogParameters.AddressType?) : this(
            openType = openType?.value,
            source = source?.value,
            addressType = addressType?.name
        )
    }

    class ResetCart(val cartId: String) : ECommerceEvent()

    class AddToExisting(val userId: String, val cartId: String) : ECommerceEvent()

    class SaveDeliveryMethod() : ECommerceEvent()

    /**
     * A null Source passed to the typed constructor is sent as a null source entry;
     * promocodeIsValid is a boolean entry.
     */
    class ApplySubscriptionPromocode(
        val promocodeName: String,
        val source: String?,
        val friendsPlan: String,
        val promocodeIsValid: Boolean
    ) : ECommerceEvent() {
        constructor(
            source: Source?,
            promocodeName: String,
            friendsPlan: String,
            promocodeIsValid: Boolean

        ) : this(
            promocodeName = promocodeName,
            source = source?.value,
            friendsPlan = friendsPlan,
            promocodeIsValid = promocodeIsValid
        )
    }

    class SuccessfulPurchaseForFirstSubscription() : ECommerceEvent()

    class SuccessfulPurchaseForComeField(
        val orderId: String,
        val totalSum: String,
        val screenName: String,
        val orderStatus: String,
        val itemCount: String,
        val storeType: String,
        val region: String
    ) : ECommerceEvent()

    /**
     * Overrides params with a bundle it owns, so reflection is skipped and only keys written by
     * the constructor or setters are sent. As a data class, equality and copy cover params only,
     * and copy reuses the same Bundle instance, so setters on a copy write into the original's
     * bundle.
     */
    data class BannerIndextop(
        override val params: Bundle
    ) : ECommerceEvent() {
        constructor(
            bannerId: String?,
            action: ActionType,
            name: String?
        ) : this(Bundle().apply {
            // Blank ids and names are stored as null entries, so the keys exist even then; "  "
            // becomes null.
            putString("banner_id", bannerId?.takeUnless { it.isBlank() })
            putString("name", name?.takeUnless { it.isBlank() })
            putString("action", action.value)
            // Source is always the main-page value, whatever arguments are given.
            putString("source", Source.MainPage.value)
        })

        // Each setter also writes the value into the event params.
        var type: String? = null
            set(value) {
                // Writes into params before storing the field. Setting null leaves the key in the
                // bundle with a null value.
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
                // productName is sent under item_name, not under a key derived from its own name.
                params.putString("item_name", value)
                field = value
            }

        var promocodeName: String? = null
            set(value) {
                params.putString("promocode_name", value)
                field = value
            }

        /**
         * Values are what the action key carries; VIEW_IMAGE is reported as view_image.
         */
        enum class ActionType(val value: String) {
            VIEW("view"),
            VIEW_IMAGE("view_image"),
            VIEW_VIDEO("view_video"),
            CLICK("click")
        }

        /**
         * Not used by this class's constructor or setters, since the type setter takes a plain
         * string. It is separate from the top-level BannerType, which has no value strings.
         */
        enum class BannerType(val value: String) {
            UNKNOWN("unknown"),
            LINK("link"),
            PROMOCODE("promocode"),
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
        constructor(source: Source?, friendsPlan: String) : this(source?.value, friendsPlan)
    }

    object CancelCheckout : ECommerceEvent()

    /**
     * Takes a non-null Source, so the source entry is never null.
     */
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

    /**
     * Reports the address source by AddressSource.value, the snake-cased object name, and the
     * count as an int entry.
     */
    class ChangeDeliveryAddress(
        val source: String,
        val numberAddressesAvailable: Int
    ) : ECommerceEvent() {
        constructor(source: AddressSource, numberAddressesAvailable: Int) : this(
            source.value,
            numberAddressesAvailable
        )
    }

    /**
     * type is the DeliveryType value, express or certain_time, not the entry name.
     */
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
     * source is a declared property with a fixed value, so reflection sends the checkout source
     * with every event next to newPaymentMethod.
     */
    class ChangePaymentType(
        val newPaymentMethod: String
    ) : ECommerceEvent() {
        val source: String = Source.Checkout.value
    }

    /**
     * reason comes from WarningType.value, so QUANTITY_DECREASED is reported as
     * quantity_decreased.
     */
    class CheckCart(
        val type: String,
        val reason: String,
        val source: String?
    ) : ECommerceEvent() {
        constructor(
            type: DeliveryType,
            warningType: WarningType,
            source: Source?
        ) : this(type.value, warningType.value, source?.value)
    }

    object Checkout : ECommerceEvent()

    /**
     * Only source differs between the constructors. Every other value, including the nullable
     * orderNumber and the non-null promocode, passes straight through and is sent by reflection.
     */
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

    /**
     * Shared by the delivery events, which send value; StoreSelect is the only event that keeps
     * the enum itself.
     */
    enum class DeliveryType(val value: String) {
        EXPRESS("express"),
        CERTAIN_TIME("certain_time")
    }

    enum class WarningType(val value: String) {
        PRODUCT_UNAVAILABLE("product_unavailable"),
        QUANTITY_DECREASED("quantity_decreased"),
        UNAVAILABLE_AND_DECREASED("unavailable_and_decreased")
    }

    /**
     * Used by ChooseWait, ChooseCertainTimeDelivery and ShowExpressUnavailable, which send value
     * as reason, so HIGH_DEMAND is reported as high_demand.
     */
    enum class ReasonType(val value: String) {
        HIGH_DEMAND("high_demand"),
        SCHEDULE("schedule")
    }

    class CheckoutPromocodeSuccess(
        val promocode: String,
        val userId: String,
        val source: String?
    ) : ECommerceEvent() {
        constructor(promocode: String, userId: String, source: Source?) : this(
            promocode = promocode,
            userId = userId,
            source = source?.value
        )
    }

    class CheckoutPromocodeFailure(
        val promocode: String,
        val userId: String,
        val source: String? = null
    ) : ECommerceEvent() {
        constructor(promocode: String, userId: String, source: Source?) : this(
            promocode = promocode,
            userId = userId,
            source = source?.value
        )
    }

    /**
     * Like ChangePaymentType, source is fixed to the checkout value and sent with every event.
     */
    class ChoosePaymentType(val currentPaymentMethod: String) : ECommerceEvent() {
        val source: String = Source.Checkout.value
    }

    class DeactivateAutoRenewal(
        val source: String?,
        val subscriptionId: String,
        val friendsPlan: String
    ) : ECommerceEvent()

    class ChooseWait(
        val reason: String,
        val source: String?
    ) : ECommerceEvent() {
        constructor(
            reason: ReasonType,
            source: Source?,
        ) : this(
            reason = reason.value,
            source = source?.value
        )
    }

    /**
     * A data object with no properties, so it logs under its class-derived name with no bundle.
     */
    data object CloseWaitingState : ECommerceEvent()

    class ChooseCertainTimeDelivery(
        val reason: String,
        val source: String?
    ) : ECommerceEvent() {
        constructor(
            reason: ReasonType,
            source: Source?
        ) : this(
            reason = reason.value,
            source = source?.value
        )
    }

    /**
     * The typed constructor sends addressType by entry name and addressAction by value, so Short
     * with Edit gives Short and edit.
     */
    class ClickAllowGeoApp(
        val source: String,
        val addressType: String,
        val userAuthorized: Boolean,
        val addressAction: String
    ) : ECommerceEvent() {
        constructor(
            source: AddressSource,
            addressType: AddressLogParameters.AddressType,
            userAuthorized: Boolean,
            addressAction: AddressLogParameters.AddressAction
        ) : this(source.value, addressType.name, userAuthorized, addressAction.value)
    }

    class ClickDisallowGeoApp(
        val source: String,
        val addressType: String,
        val userAuthorized: Boolean,
        val addressAction: String
    ) : ECommerceEvent() {
        constructor(
            source: AddressSource,
            addressType: AddressLogParameters.AddressType,
            userAuthorized: Boolean,
            addressAction: AddressLogParameters.AddressAction
        ) : this(source.value, addressType.name, userAuthorized, addressAction.value)
    }

    /**
     * The typed constructor reports the delivery type by value and a null Source as a null entry.
     */
    class Close(
        val type: String,
        val source: String?
    ) : ECommerceEvent() {
        constructor(type: DeliveryType, source: Source?) : this(
            type = type.value,
            source = source?.value
        )
    }

    class ClickBreadcrumbs(val productId: String) : ECommerceEvent()

    class DeleteAddress(val source: String) : ECommerceEvent() {
        constructor(source: AddressSource) : this(
            source = source.value
        )
    }

    class EditAddress(
        val source: String,
        val addressType: String,
        val userAuthorized: Boolean,
        val allowGeo: Boolean
    ) : ECommerceEvent() {
        constructor(
            source: AddressSource,
            addressType: AddressLogParameters.AddressType,
            userAuthorized: Boolean,
            allowGeo: Boolean
        ) : this(source.value, addressType.name, userAuthorized, allowGeo)
    }

    class ChooseReplacementProduct(val productId: String, val storeId: String) : ECommerceEvent()

    class ClearSearch(val searchText: String) : ECommerceEvent()

    class ClickSearchSuggestion(val searchText: String, val provider: String) : ECommerceEvent()

    class EditAvailable(val userId: String, val cartId: String) : ECommerceEvent()

    class ClickMessageDetailsAction(
        val actionTitle: String,
        val sectionType: String,
        val userType: String
    ) : ECommerceEvent()

    class ClickOfferBanner(
        val bannerId: String?,
        val bannerText: String,
        val actionName: String?
    ) : ECommerceEvent()

    object CompleteManualAdderTutorial : ECommerceEvent()

    /**
     * Requires a non-null Source; the toggle state is sent as a boolean entry.
     */
    class ClickNotificationPermissionToggle(
        val source: String,
        val currentToggleStatus: Boolean
    ) : ECommerceEvent() {
        constructor(source: Source, currentToggleStatus: Boolean) : this(
            source = source.value,
            currentToggleStatus = currentToggleStatus
        )
    }

    object ClickZenleriaChef : ECommerceEvent()

    object ClickShareButton : ECommerceEvent()

    data object ClickCopyReferralLink : ECommerceEvent()

    data object ClickShareReferralLink : ECommerceEvent()

    class EditClick(val userId: String, val cartId: String) : ECommerceEvent()

    /**
     * Overrides name, so this event is logged as checkout_confirm rather than under its class
     * name.
     */
    class EditOrderConfirm(
        val source: String,
        val orderId: String
    ) : ECommerceEvent() {
        /**
         * Being declared in this class, name is also read by reflection and sent as a params entry
         * next to source and orderId.
         */
        override val name: String = "checkout_confirm"

        constructor(source: CheckoutConfirmSource, orderId: String) : this(source.value, orderId)
    }

    /**
     * The typed constructor runs toSnakeCase and lowercase again on source.value, while the
     * primary one sends its string unchanged. As a data class, equality compares source and
     * paymentMethod.
     */
    data class EditPaymentType(val source: String, val paymentMethod: String) : ECommerceEvent() {
        constructor(source: Source, paymentMethod: String) : this(
            source.value.toSnakeCase().lowercase(),
            paymentMethod
        )
    }

    data class ExpandCategories(
        val source: String?,
        val categoryLevel: String,
        val categoryId: String,
        val categoryName: String
    ) : ECommerceEvent() {
        /**
         * Each field comes from a private extension in the companion, which the delegating
         * constructor call can use before the instance exists.
         */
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

            // Only promotional and Zenleria Select categories map to "all". An empty id is
            // returned unchanged, so such a category reports level "all" with an empty id.
            private fun Category.transformId(): String {
                return if (isPromotionalCategory || isZenleriaSelectCategory) {
                    "all"
                } else {
                    id
                }
            }

            // Text names report "all" for promotional or Zenleria Select categories and their text
            // otherwise. Any other name type reports an empty string.
            private fun Category.transformName(): String {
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

    /**
     * Overrides params with the given bundle, so reflection is skipped. Both secondary
     * constructors write their keys into the caller's own bundle via apply, overwriting same-named
     * keys, and that same object becomes the event's params.
     */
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
                // category_level is sent as a string, in whatever form the caller computed it.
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

    /**
     * As with the other Info and Login events, a null Source becomes a null source entry.
     */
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

    // Авторизация и регистрация
    class LoginRequest(
        val source: String?
    ) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    class LoginSuccess(
        val source: String?
    ) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    class LoginOtpRequest(
        val source: String?
    ) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    class LoginOtpFailure(
        val source: String?
    ) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    /**
     * isEmpty defaults to true, so callers that omit it report empty sections.
     */
    class IsMessageSectionsEmpty(
        val isEmpty: Boolean = true,
        val userType: String
    ) : ECommerceEvent()

    class LoginCancel(
        val source: String?
    ) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    // Запросы данных пользователя
    class PersonalAccountData(
        val source: String?
    ) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    // Корзина
    class ProductCartUpdated(
        val cartId: String,
        val products: List<Map<String, Any?>>
    ) : ECommerceEvent()

    // Создание заказа
    class NewOrder(
        val userId: String,
        val cartId: String
    ) : ECommerceEvent()

    class PostPayment(
        val paymentResult: String
    ) : ECommerceEvent()

    // Просмотр каталога
    class ProductCategoryViewed(
        val categoryId: String
    ) : ECommerceEvent()

    /**
     * price and isInStock may be null and are then sent as null entries.
     */
    class ProductAddedToWishList(
        val productId: String,
        val price: Double?,
        val isInStock: Boolean?
    ) : ECommerceEvent()

    class OutzoneAddress(
        val source: String,
        val addressType: String,
        val userAuthorized: Boolean,
        val allowGeo: Boolean,
        val city: String
    ) : ECommerceEvent() {
        constructor(
            source: AddressSource,
            addressType: AddressLogParameters.AddressType,
            userAuthorized: Boolean,
            allowGeo: Boolean,
            city: String
        ) : this(source.value, addressType.name, userAuthorized, allowGeo, city)
    }

    // Личный кабинет
    data class ProfileLastOrderDetails(
        val orderId: String,
        val remainingMinutes: String,
        val statusIndex: String,
        val statusText: String
    ) : ECommerceEvent()

    class PersonalAccountExit(
        val userId: String,
    ) : ECommerceEvent()

    object Messages : ECommerceEvent()

    class PaymentPlan(
        val paymentType: String,
    ) : ECommerceEvent()

    /**
     * A call with no argument resolves to the secondary constructor, which defaults source to the
     * waiting-state value.
     */
    data class OpenFreedomSuperApp(
        val source: String
    ) : ECommerceEvent() {
        constructor(source: Source = Source.WaitingState) : this(source.value)
    }

    /**
     * The typed constructor converts source and referrer by value; isActive is a boolean entry.
     */
    class PromocodePopup(
        val userId: String,
        val promocode: String,
        val isActive: Boolean,
        val source: String?,
        val referrer: String?
    ): ECommerceEvent() {
        constructor(
            userId: String,
            promocode: String,
            isActive: Boolean,
            source: Source?,
            referrer: ProductReferrer?,
        ) : this(userId, promocode, isActive, source?.value, referrer?.value)
    }

    class ProductViewed(
        val productId: String,
        val price: Double,
        val isInStock: Boolean
    ) : ECommerceEvent()

    /**
     * The secondary constructor takes cartId first plus a RecommendationBlockSource, and turns a
     * null recommendation type into an empty string.
     */
    class RecommendationBlock(
        val source: String,
        val cartId: String,
        val recommendationType: String
    ) : ECommerceEvent() {
        constructor(
            cartId: String,
            source: RecommendationBlockSource,
            recommendationType: RecommendationType?,
        ): this(source.value, cartId, recommendationType?.value.orEmpty())
    }

    class RecommendationBlockSwipe(
        val source: String,
        val cartId: String,
        val recommendationType: String
    ) : ECommerceEvent() {
        constructor(
            cartId: String,
            source: RecommendationBlockSource,
            recommendationType: RecommendationType?,
        ): this(source.value, cartId, recommendationType?.value.orEmpty())
    }

    /**
     * Unlike AddFavorites, no source is sent; inputType uses the same snake-cased class name.
     */
    class RemoveFavorites(
        val userId: String,
        val cartId: String,
        val productId: String,
        val inputType: String,
        val collectionName: String? = null,
        val recommendationType: String? = null
    ) : ECommerceEvent() {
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

    /**
     * items holds only non-null values. Unlike AddToCart, this event has no quantity, itemRate,
     * isRated, bannerId or referrer.
     */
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
            // Returns a mutable map with price as priceActual's string form and collection_name
            // empty when null. item_category is added only when known.
            private fun items(
                product: Product,
                collectionName: String?,
                itemCategory: String?
            ): MutableMap<String, Any> {
                val items = mutableMapOf<String, Any>(
                    "price" to product.priceActual.toString(),
                    "collection_name" to collectionName.orEmpty(),
                )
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
                        category?.isPromotionalCategory == true ||
                        category?.isZenleriaSelectCategory == true
                    ) {
                        "all"
                    }  else if (category != null && category.id?.isEmpty() == true) {
                        "all"
                    }
                    else {
                        category?.id
                    }
                    resultCategory
                }

                // Reached only for a non-category source, and sends the product's own categoryId
                // as it is.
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

    class View(val source: String) : ECommerceEvent()

    object UsedManualAdder : ECommerceEvent()

    data object SkipOnboarding : ECommerceEvent()

    object SortSale : ECommerceEvent()

    object SortNew : ECommerceEvent()

    class ShowExpressUnavailable(
        val reason: String,
        val source: String?
    ) : ECommerceEvent() {

        constructor(reason: ReasonType, source: Source?) : this(
            reason = reason.value,
            source = source?.value,
        )
    }

    class SetAddress(
        val source: String,
        val numberAddressesAvailable: Int
    ) : ECommerceEvent() {

        constructor(source: AddressSource, numberAddressesAvailable: Int) : this(
            source = source.value,
            numberAddressesAvailable = numberAddressesAvailable
        )
    }

    class SubmitSearch(val searchText: String?) : ECommerceEvent()

    class SearchRequest(val search: String, val isFound: Boolean) : ECommerceEvent()

    class SelectSearch(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

    data object SearchPreviousResults : ECommerceEvent()

    /**
     * The typed constructor computes the same snake-cased class name that AddressSource.value
     * already holds.
     */
    class SelectCity(
        val city: String,
        val source: String
    ) : ECommerceEvent() {

        constructor(city: String, source: AddressSource) : this(
            city = city,
            source = source::class.java.simpleName.toSnakeCase().lowercase()
        )
    }

    class ShowSearchResults(
        val provider: String,
        val page: Int,
        val searchType: String?,
    ) : ECommerceEvent()

    /**
     * The typed constructor matches ExpandCategories for level and id. For the name, key-named
     * Zenleria Select categories also report "all" here.
     */
    data class Sort(
        val sortType: String,
        val source: String?,
        val categoryLevel: String,
        val categoryId: String,
        val categoryName: String,
    ): ECommerceEvent() {

        enum class SortVariance(val value: String) {
            /**
             * Events send value, so SortPriceAsc is reported as sort_price_asc.
             */
            SortPriceAsc("sort_price_asc"),
            SortPriceDesc("sort_price_desc"),
            SortAbc("sort_abc"),
            Popular("popular")
        }

        // Promotional and Zenleria Select categories are reported as "all".
        constructor(
            source: Source?,
            category: Category,
            sortType: SortVariance
        ) : this(
            sortType = sortType.value,
            source = source?.value,
            categoryLevel = when {
                // Checks run in order and the first match wins, so an empty id reports "all"
                // before any promotional or Zenleria Select test.
                category.id.isEmpty() -> "all"
                category.isPromotionalCategory -> "all"
                category.isZenleriaSelectCategory -> "all"
                // This branch only fires for categories that are neither promotional nor Zenleria
                // Select, because line 103 already caught those, so the second condition never
                // changes the result.
                source == Source.PrivateLabelCategory && category.isZenleriaSelectCategory == false -> "2"
                else -> {
                    // forcedLevel covers key-named and other non-text names, so only a text-named
                    // category reports its own level: a text name at level 3 gives "3", a key name
                    // "2".
                    val forcedLevel = 2
                    val level = when (category.name) {
                        is CategoryNameText -> category.level
                        else -> forcedLevel
                    }
                    level.toString()
                }
            },
            categoryId = if (category.isPromotionalCategory || category.isZenleriaSelectCategory){
                "all"
            } else {
                // An empty id is not mapped to "all" here, so such a category reports level "all"
                // with an empty id.
                category.id
            },
            categoryName = when (val name = category.name) {
                is CategoryNameText -> {
                    // Promotional and Zenleria Select categories report "all" for name, id and level
                    // alike, so all three fields stay consistent.
                    if (category.isPromotionalCategory || category.isZenleriaSelectCategory) {
                        "all"
                    } else {
                        name.text
                    }
                }

                is CategoryNameKey -> {
                    // Key-named ordinary categories use the parent's text name, or an empty string
                    // when the parent's name is not text.
                    when {
                        category.isPromotionalCategory -> "all"
                        category.isZenleriaSelectCategory -> "all"
                        else -> (category.parenName as? CategoryNameText)?.text.orEmpty()
                    }
                }

                else -> ""
            },
        )
    }

    /**
     * The three notification-permission tap events share this shape and differ only in their
     * class-derived names.
     */
    class TapNotificationPermissionSkip(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

    class TapNotificationPermissionGranted(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

    class TapNotificationPermissionRejected(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

    class ThankyouPage(val action: String) : ECommerceEvent()

    class ViewAddAddressPage(
        val source: String,
        val numberAddressesAvailable: Int,
    ) : ECommerceEvent() {

        constructor(source: AddressSource, numberAddressesAvailable: Int) : this(
            source = source.value,
            numberAddressesAvailable = numberAddressesAvailable
        )
    }

    class TapTurnOnNotificationBottomSheet(val source: String) : ECommerceEvent() {

        constructor(source: Source) : this(source = source.value)
    }

  /**
   * A null title becomes an empty string. This is the only typed constructor in this class that
   * requires a non-null referrer.
   */
  data class ViewArticle(
    val articleId: String,
    val articleTitle: String,
    val source: String?,
    val referrer: String,
  ) : ECommerceEvent() {
    constructor(
      articleId: String,
      source: Source?,
      articleTitle: String?,
      referrer: ProductReferrer,
    ) : this(
      articleId = articleId,
      articleTitle = articleTitle.orEmpty(),
      source = source?.value,
      referrer = referrer.value
    )
  }

  /**
   * The typed constructor takes referrer before source and converts both by value.
   */
  class ViewCart(
    val source: String?,
    val referrer: String?,
    val promoTypeSaleCount: Int,
    val promoTypeFriendsCount: Int,
  ) : ECommerceEvent() {

    constructor(
      referrer: ProductReferrer?,
      source: Source?,
      promoTypeSaleCount: Int,
      promoTypeFriendsCount: Int,
    ) : this(
      source = source?.value,
      referrer = referrer?.value,
      promoTypeSaleCount = promoTypeSaleCount,
      promoTypeFriendsCount = promoTypeFriendsCount
    )

  }

  data class ViewCatalogueSearch(
    val source: String?,
    val referrer: String? = null,
  ) : ECommerceEvent() {
    constructor(
      source: Source?,
      referrer: ProductReferrer?,
    ) : this(
      source = source?.value,
      referrer = referrer?.value
    )
  }

  /**
   * categoryLevel is an Int here, so it is sent as an int entry while the other category events
   * send strings. The id is sent unchanged with no "all" mapping, and source is always the
   * catalogue value.
   */
  data class ViewCategory(
    val source: String?,
    val referrer: String?,
    val categoryLevel: Int,
    val categoryId: String,
    val categoryName: String,
    val place: String,
  ) : ECommerceEvent() {
    /**
     * Values are sent as given, so OrderDetails is reported as order_details.
     */
    enum class Place(val value: String) {
      CloudTags("cloud_tags"),
      SearchBar("search_bar"),
      Checkout("checkout"),
      CompactCard("compact_card"),
      ProductCard("product_card"),
      OrderDetails("order_details"),
      ThankYouPage("thank_you_page"),
      HorizontalBar("horizontal_bar"),
      BurgerMenu("burger_menu"),
    }

    // A category without a text name is reported at level 2 under its parent's name
    constructor(
      referrer: ProductReferrer?,
      category: Category,
      place: Place,
    ) : this(
      source = Source.Catalogue.value,
      referrer = referrer?.value,
      categoryLevel = if (category.name is CategoryNameText) category.level else 2,
      categoryId = category.id,
      categoryName = if (category.name is CategoryNameText)
        (category.name as CategoryNameText).text
      else
        (category.parenName as? CategoryNameText)?.text.orEmpty(),
      place = place.value
    )
  }

  /**
   * The typed constructor computes the snake-cased class name, as SelectCity does.
   */
  class ViewCitySelector(
    val source: String
  ) : ECommerceEvent() {

    constructor(source: AddressSource) : this(source.javaClass.simpleName.toSnakeCase().lowercase())

  }

  class ViewComponent(
    val id: String,
    val type: String,
    val index: Int,
    val source: String,
    val scrollDepthPercent: Int,
    val totalComponents: Int,
  ) : ECommerceEvent()

  /**
   * In the typed constructor collectionId has a default but the referrer after it has none, so
   * callers name referrer or pass all five arguments. A null recommendation type becomes an empty
   * string.
   */
  class ViewCollection(
    val collectionName: String,
    val recommendationType: String,
    val source: String?,
    val referrer: String?,
    val collectionId: String? = null,
  ) : ECommerceEvent() {

    constructor(
      collectionName: String,
      source: Source?,
      recommendationType: RecommendationType?,
      collectionId: String? = null,
      referrer: ProductReferrer?
    ) : this(collectionName, recommendationType?.value.orEmpty(), source?.value, referrer?.value, collectionId)

  }

    /**
     * Only the promotional flag maps to "all"; Zenleria Select categories are reported like
     * ordinary ones. A key-named ordinary category with id 12 at level 1 gives id 12, name "all"
     * and level 1.
     */
    data class ViewDiscountCategory(
        val source: String?,
        val referrer: String?,
        val categoryLevel: String,
        val categoryId: String,
        val categoryName: String,
        val place: String,
    ) : ECommerceEvent() {
        constructor(
            referrer: ProductReferrer?,
            category: Category,
            place: ViewCategory.Place
        ) : this(
            categoryId = if (category.isPromotionalCategory) {
                "all"
            } else {
                category.id
            },
            categoryName = when (val name = category.name) {
                is CategoryNameKey -> "all"
                is CategoryNameText -> {
                    if (category.isPromotionalCategory) {
                        "all"
                    } else {
                        name.text
                    }
                }

                else -> ""
            },
            categoryLevel = if (category.id.isEmpty() || category.isPromotionalCategory) {
                "all"
            } else {
                category.level.toString()
            },
            source = Source.DiscountCategory.value,
            referrer = referrer?.value,
            place = place.value
        )
    }

    /**
     * A one-argument call resolves to the typed constructor, whose referrer defaults to null.
     */
    class ViewFavorites(
        val source: String?,
        val referrer: String?,
    ) : ECommerceEvent() {
        constructor(
            source: Source?,
            referrer: ProductReferrer? = null
        ) : this(
            source = source?.value,
            referrer = referrer?.value
        )
    }

    class ViewFrequent(
        val source: String?,
        val referrer: String?,
    ) : ECommerceEvent() {
        constructor(
            source: Source?,
            referrer: ProductReferrer?,
        ) : this(
            source = source?.value,
            referrer = referrer?.value
        )
    }

    /**
     * bannerType is the top-level BannerType, reported by lowercase entry name, so BONUSES becomes
     * bonuses. friendsPlan is an Int here.
     */
    class ViewFriendsPlans(
        val source: String?,
        val bannerType: String? = null,
        val promoCodeIsValid: Boolean? = null,
        val promocodeName: String? = null,
        val friendsPlan: Int? = null,
        val referrer: String?,
    ) : ECommerceEvent() {
        constructor(
            source: Source?,
            bannerType: BannerType? = null,
            promoCodeIsValid: Boolean? = null,
            promocodeName: String? = null,
            friendsPlan: Int? = null,
            referrer: ProductReferrer?
        ) : this(
            source = source?.value,
            bannerType = bannerType?.name?.lowercase(),
            promoCodeIsValid = promoCodeIsValid,
            promocodeName = promocodeName,
            friendsPlan = friendsPlan,
            referrer = referrer?.value
        )
    }

    class ViewFriendsSettings(
        val subscriptionId: String,
        val period: String,
        val friendsPlan: String,
    ) : ECommerceEvent()

    /**
     * recommendationType stays null when missing, unlike AddToCart's empty string; value is the
     * product's priceValue.
     */
    data class ViewItem(
        val productId: String,
        val source: String?,
        val collectionName: String?,
        val recommendationType: String?,
        val promoType: String?,
        val value: Double,
        val itemName: String,
        val itemRate: String?,
        val isRated: Boolean,
        val collectionId: String?,
        val referrer: String? = null
    ) : ECommerceEvent() {
        constructor(
            product: Product,
            source: ProductSource?,
            collectionName: String?,
            recommendationType: RecommendationType?,
            promoType: String?,
            collectionId: String? = null,
            referrer: ProductReferrer? = null
        ) : this(
            productId = product.id,
            source = source?.value,
            collectionName = collectionName,
            recommendationType = recommendationType?.value,
            promoType = promoType,
            value = product.priceValue,
            itemName = product.title,
            itemRate = product.rating?.ratingsAverage,
            isRated = product.rating != null,
            collectionId = collectionId,
            referrer = referrer?.value
        )
    }

    data class ViewItemReviews(
        val productId: String,
        val itemRate: String?,
        val productName: String,
        val source: String,
    ) : ECommerceEvent() {
        constructor(
            productId: String,
            itemRate: String?,
            productName: String,
            source: Source,
        ) : this(productId, itemRate, productName, source.value)
    }

    object ViewManualAdderTutorial : ECommerceEvent()

    object ViewManualAdderWindow : ECommerceEvent()

    /**
     * HomeSource objects are reported by their snake-cased class name.
     */
    class ViewMainPage(val source: String) : ECommerceEvent() {
        constructor(source: HomeSource) : this(source.classNameSnackCased())
    }

    class ViewMessageDetails(
        val source: String,
        val sectionType: String,
        val haveUnread: Boolean,
        val userType: String,
    ) : ECommerceEvent() {
        constructor(
            source: Source,
            sectionType: String,
            haveUnread: Boolean,
            userType: String,
        ) : this(
            source.value,
            sectionType,
            haveUnread,
            userType
        )
    }

    class ViewMessageSection(
        val source: String,
        val haveUnread: Boolean,
        val userType: String,
        val notificationPermissionStatus: String,
    ) : ECommerceEvent() {
        constructor(
            source: Source,
            haveUnread: Boolean,
            userType: String,
            notificationPermissionStatus: String,
        ) : this(
            source.value,
            haveUnread,
            userType,
            notificationPermissionStatus
        )
    }

    data object ViewNotificationPermission : ECommerceEvent()

    data object ViewOnboarding : ECommerceEvent()

    class ViewOrderDetails(
        val orderId: String,
        val statusIndex: Int,
    ) : ECommerceEvent()

    class ViewOrdersHistory(val source: String?) : ECommerceEvent() {
        constructor(source: Source?) : this(source?.value)
    }

    class ViewPersonalAccount(
        val source: String?,
        val referrer: String?,
    ) : ECommerceEvent() {
        constructor(source: Source?, referrer: ProductReferrer?) : this(
            source = source?.value,
            referrer = referrer?.value
        )
    }

    /**
     * Level is "2" unless the id is empty or the category is Zenleria Select, which give "all";
     * the promotional flag is not checked. A key name always reports "all". A text-named ordinary
     * category with id 7 at level 1 gives level "2", id 7 and its text.
     */
    data class ViewPrivateLabelCategory(
        val source: String?,
        val referrer: String?,
        val categoryLevel: String,
        val categoryId: String,
        val categoryName: String,
        val place: String,
    ) : ECommerceEvent() {
        constructor(
            referrer: ProductReferrer?,
            category: Category,
            place: ViewCategory.Place,
        ) : this(
            source = Source.Catalogue.value,
            referrer = referrer?.value,
            categoryLevel = if (category.id.isEmpty() || category.isZenleriaSelectCategory) "all" else "2",
            categoryId = if (category.isZenleriaSelectCategory) "all" else category.id,
            categoryName = when (val name = category.name) {
                is CategoryNameKey -> "all"
                is CategoryNameText -> if (category.isZenleriaSelectCategory.not()) name.text else "all"
                else -> ""
            },
            place = place.value
        )
    }

    class ViewReferralPromoPage(
        val source: String?,
        val referrer: String?,
    ) : ECommerceEvent() {
        constructor(source: Source?, referrer: ProductReferrer?) : this(
            source = source?.value,
            referrer = referrer?.value
        )
    }

    data object ViewWaitingState : ECommerceEvent()

    /**
     * expressAvailable and expressState default to null and are then sent as null entries.
     */
    class WindowChoose(
        val cartId: String,
        val deliveryPeriodId: String,
        val expressAvailable: Boolean? = null,
        val expressState: String? = null,
    ) : ECommerceEvent()

    /**
     * The typed constructor sends the ProductSource value.
     */
    class ZoomImage(
        val productId: String,
        val source: String,
    ) : ECommerceEvent() {
        constructor(productId: String, source: ProductSource) : this(productId, source.value)
    }
}
