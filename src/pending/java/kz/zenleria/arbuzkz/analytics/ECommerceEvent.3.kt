package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource

/**
 * Every analytics event the app sends is a subtype here; the sealed hierarchy keeps the set of
 * events closed to this file.
 */
sealed class ECommerceEvent : AnalyticsEvent {
    data class BillPaymentCategory(val category: String, val screen: String? = null, val screenType: String, val walletId: String? = null) : ECommerceEvent()
    data class BillPayment(
        val companyId: String, val companyName: String, val sum: String,
        val params: List<CartGroupUseCase.FieldsRequest.KeyValue>,
        val screen: String? = null, val screenType: String, val walletId: String? = null
    ) : ECommerceEvent()

    data class Subscribe(val searchLevel: Int) : ECommerceEvent()
    data class FullScreenBannerAction(val bannerPosition: Int, val action: String, val tab: String) : ECommerceEvent()

    class CancelChat() : ECommerceEvent()
    class BannerCatalog(val bannerId: String) : ECommerceEvent()
    class BannerFullscreen(val bannerId: String?, val action: String, val source: String) : ECommerceEvent() {
        enum class ActionType(val value: String) {
            VIEW("view"),
            CLICK("click"),
            CLOSE("close"),
        }

        /**
         * Lets callers pass an ActionType; the stored action is its value, such as "click" for
         * CLICK.
         */
        constructor(bannerId: String?, action: ActionType, source: String) : this(bannerId, action.value, source)
    }

    class Deeplink(val deeplink: String) : ECommerceEvent()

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
        /**
         * Convenience constructor that flattens domain objects into the plain strings and numbers
         * the event carries; categoryName and categoryLevel are filled only for category-type
         * sources with a non-null category.
         */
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
                // The items map always holds "price" and "collection_name" (empty string when no
                // collection name); "item_category" is added only when known, so that key may be
                // absent.
                put("price", product.priceActual)
                put("collection_name", collectionName ?: "")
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
                // Only category-type sources use the passed category; promotional categories are
                // reported as "all" rather than their id, and this branch is checked before the
                // plain-id branch so the id never leaks for them.
                isCategorySources(source) && category?.isPromotionalCategory() == true -> "all"
                isCategorySources(source) && category?.isZenleriaSelectCategory() == true -> "all"
                isCategorySources(source) -> category?.id
                // From the product details screen there is no browsed category, so the product's
                // own categoryId is used; any other source leaves categoryId null.
                source == ProductSource.ProductDetails -> product.categoryId
                else -> null
            },
            categoryName = if (isCategorySources(source) && category != null) getAnalyticsName(category) else null,
            categoryLevel = if (isCategorySources(source) && category != null) getAnalyticsLevel(category, source) else null,
            collectionId = collectionId,
            bannerId = bannerId,
            referrer = referrer?.value
        )

        /**
         * The lowercased enum name becomes actionType, so Unit is sent as "unit" and Sku as "sku";
         * renaming a constant changes the reported value.
         */
        enum class ActionType {
            Unit, Sku
        }
    }

    class WriteToChat() : ECommerceEvent()

    class SendSmsSuccess(val fillAddress: Boolean) : ECommerceEvent()

    class StoreSelect(val placeId: String?, val selectedDeliveryMode: DeliveryType, val storeSource: String? = null) : ECommerceEvent() {
        /**
         * A null storeSource maps to a null string, the same as the primary constructor's default.
         */
        constructor(placeId: String?, selectedDeliveryMode: DeliveryType, storeSource: StoreSelectSource?) : this(
            placeId = placeId,
            selectedDeliveryMode = selectedDeliveryMode,
            storeSource = storeSource?.value
        )
    }

    class SetPushToken(val token: String) : ECommerceEvent()

    /**
     * A single shared instance, since this event carries no data.
     */
    object AddBasket : ECommerceEvent()

    class AddressNotDefined() : ECommerceEvent()

    class AddressSelectionAddressAction(val action: String?, val addressType: String?) : ECommerceEvent() {
        /**
         * Null enums pass through as null; addressType is reported by enum name, such as "Short"
         * or "Full", while action uses its value, such as "add_new".
         */
        constructor(action: AddressLogParameters.AddressAction?, addressType: AddressLogParameters.AddressType?) : this(action?.value, addressType?.name)
    }

    class AddressSelectionCardChosen(val source: String?, val addressKind: String?, val addressType: String?) : ECommerceEvent() {
        /**
         * addressKind and addressType use enum names, while source uses its value, so HomeScreen
         * is sent as "home".
         */
        constructor(source: AddressLogParameters.CardSource?, addressKind: AddressLogParameters.AddressKind?, addressType: AddressLogParameters.AddressType?) : this(
            addressKind = addressKind?.name,
            source = source?.value,
            addressType = addressType?.name
        )
    }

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


    class ApplySubscriptionPromocode(
        val promocodeName: String,
        val source: String?,
        val friendsPlan: String,
        val promocodeIsValid: Boolean
    ) : ECommerceEvent() {
        /**
         * The source parameter comes first here, unlike the primary constructor, and a null source
         * becomes a null string.
         */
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

    interface AddressLogParameters {
        enum class AddressType : AddressLogParameters { Short, Full }
        enum class AddressAction(val value: String) : AddressLogParameters {
            Add("add_new"),
            Edit("edit")
        }

        enum class AddressKind {
            Courier, SelfPickup
        }

        enum class CardSource(val value: String) {
            HomeScreen("home"),
            OrderScreen("order")
        }

        enum class OpenType(val value: String) {
            /**
             * These values are the reported openType strings as they stand, so editing the text
             * changes what analytics receives.
             */
            EditStoreAddress("Ввести адрес доставки"),
            EditApartmentHouse("Редактировать адрес"),
            ChooseApartmentHouse("Выбрать адреса дома"),
            InputManually("Ввести адреса вручную")
        }
    }

}
