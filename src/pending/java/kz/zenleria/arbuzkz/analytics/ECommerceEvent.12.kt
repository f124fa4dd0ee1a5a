package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameKey
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource

sealed class ECommerceEvent : AnalyticsEvent {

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

    class ViewMainPage(val source: String) : ECommerceEvent() {
        /**
         * The source is sent as the snake-cased class name of the HomeSource subtype, so renaming
         * a subtype changes the value that reaches analytics.
         */
        constructor(source: HomeSource) : this(classNameSnackCased(source))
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

    /**
     * Source is nullable here. A null Source is passed on as a null string and is not replaced
     * with a default.
     */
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

    data class ViewPrivateLabelCategory(
        val source: String?,
        val referrer: String?,
        val categoryLevel: String,
        val categoryId: String,
        val categoryName: String,
        val place: String,
    ) : ECommerceEvent() {
        /**
         * This constructor always sets the source to Catalogue, so callers cannot pass a different
         * source here.
         */
        constructor(
            referrer: ProductReferrer?,
            category: Category,
            place: ViewCategory.Place,
        ) : this(
            source = Source.Catalogue.value,
            referrer = referrer?.value,
            categoryLevel = if (category.id.isEmpty() || category.isZenleriaSelectCategory()) "all" else "2",
            categoryId = if (category.isZenleriaSelectCategory()) "all" else category.id,
            categoryName = when (val name = category.name) {
                is CategoryNameKey -> "all"
                is CategoryNameText -> if (category.isZenleriaSelectCategory().not()) name.text else "all"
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
     * The express fields default to null, so they are only set when the caller provides them.
     */
    class WindowChoose(
        val cartId: String,
        val deliveryPeriodId: String,
        val expressAvailable: Boolean? = null,
        val expressState: String? = null,
    ) : ECommerceEvent()

    class ZoomImage(
        val productId: String,
        val source: String,
    ) : ECommerceEvent() {
        constructor(productId: String, source: ProductSource) : this(productId, source.value)
    }

    /**
     * These string values are what analytics receives, so changing one breaks continuity with
     * earlier data.
     */
    enum class WarningType(val value: String) {
        PRODUCT_UNAVAILABLE("product_unavailable"),
        QUANTITY_DECREASED("quantity_decreased"),
        UNAVAILABLE_AND_DECREASED("unavailable_and_decreased")
    }
}
