package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

/**
 * Each subclass carries already-flattened values (strings, booleans, numbers) so every event
 * shares one plain shape, whatever typed wrapper a caller started from.
 */
sealed class ECommerceEvent : AnalyticsEvent {

    // Авторизация и регистрация
    class LoginRequest(
        val source: String?
    ) : ECommerceEvent() {
        /**
         * Secondary constructor converts the typed source to its string value; a null source stays
         * null rather than becoming an empty string.
         */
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
        val products: List<Map<String, Any>>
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
        /**
         * Stores the address type as its enum name, so renaming Short or Full changes the logged
         * value; the source keeps its own value string instead.
         */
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

    data class OpenFreedomSuperApp(
        val source: String
    ) : ECommerceEvent() {
        /**
         * With no argument the event reports Source.WaitingState as the source.
         */
        constructor(source: Source = Source.WaitingState) : this(source.value)
    }

    class PromocodePopup(
        val userId: String,
        val promocode: String,
        val isActive: Boolean,
        val source: String?,
        val referrer: String?
    ): ECommerceEvent() {
        /**
         * Both source and referrer are reduced to their value strings, and either one may be null
         * and stays null in the event.
         */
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

    class RecommendationBlock(
        val source: String,
        val cartId: String,
        val recommendationType: String
    ) : ECommerceEvent() {
        /**
         * Argument order differs from the primary constructor (cartId before source), so
         * positional calls must match the constructor being used. A null recommendation type is
         * logged as an empty string, never null.
         */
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
        /**
         * Same mapping as RecommendationBlock: cartId first, and a null type becomes an empty
         * string.
         */
        constructor(
            cartId: String,
            source: RecommendationBlockSource,
            recommendationType: RecommendationType?,
        ): this(source.value, cartId, recommendationType?.value.orEmpty())
    }

    sealed interface AddressLogParameters {
        enum class AddressType: AddressLogParameters {
            Short, Full
        }

        /**
         * The value strings here, not the enum names, are what get logged for an address action.
         */
        enum class AddressAction(val value: String): AddressLogParameters {
            Add("add_new"),
            Edit("edit"),
        }
    }

    /**
     * The value strings differ from the enum names only in case; the values are what callers
     * should log.
     */
    enum class ReasonType(val value: String) {
        HIGH_DEMAND("high_demand"),
        SCHEDULE("schedule"),
    }
}
