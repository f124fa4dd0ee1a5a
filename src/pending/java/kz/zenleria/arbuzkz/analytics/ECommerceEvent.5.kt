package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsEvent

/**
 * Closed hierarchy of analytics events; each subclass carries its parameters as already-flattened
 * strings and booleans, so enum-typed secondary constructors convert to those strings before
 * storage.
 */
sealed class ECommerceEvent : AnalyticsEvent {

    enum class DeliveryType(val value: String) {
        EXPRESS("express"),
        CERTAIN_TIME("certain_time")
    }

    enum class ReasonType(val value: String) {
        HIGH_DEMAND("high_demand"),
        SCHEDULE("schedule")
    }

    object Checkout : ECommerceEvent()

    class CheckoutPromocodeSuccess(
        val promocode: String,
        val userId: String,
        val source: String?
    ) : ECommerceEvent() {
        /**
         * Overload resolution: passing a literal null for source is ambiguous between this and the
         * primary constructor, so callers must type the null as String? or Source?.
         */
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
        /**
         * Unlike the success event, the primary constructor defaults source to null, so a
         * two-argument call picks the primary and a null Source? still maps to null.
         */
        constructor(promocode: String, userId: String, source: Source?) : this(
            promocode = promocode,
            userId = userId,
            source = source?.value
        )
    }

    class ChoosePaymentType(val currentPaymentMethod: String) : ECommerceEvent() {
        /**
         * Always the checkout source value; callers cannot override it.
         */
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
        /**
         * reason is stored as the enum value, such as "high_demand", never the constant name.
         */
        constructor(
            reason: ReasonType,
            source: Source?,
        ) : this(
            reason = reason.value,
            source = source?.value
        )
    }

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

    interface AddressLogParameters {
        /**
         * The logged string is value ("add_new"), not the enum name, so constants can be renamed
         * without changing analytics output.
         */
        enum class AddressAction(val value: String) : AddressLogParameters {
            Add("add_new"),
            Edit("edit")
        }

        /**
         * Logged through name, so renaming Short or Full changes the emitted string ("Short",
         * "Full"), unlike AddressAction, which logs its value.
         */
        enum class AddressType : AddressLogParameters {
            Short,
            Full,
        }
    }

    class ClickAllowGeoApp(
        val source: String,
        val addressType: String,
        val userAuthorized: Boolean,
        val addressAction: String
    ) : ECommerceEvent() {
        /**
         * Uses AddressSource rather than Source, so address screens cannot pass a checkout source
         * here.
         */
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

    class Close(
        val type: String,
        val source: String?
    ) : ECommerceEvent() {
        /**
         * A null source stays null; type is always one of "express" or "certain_time".
         */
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

    companion object {
    }
}
