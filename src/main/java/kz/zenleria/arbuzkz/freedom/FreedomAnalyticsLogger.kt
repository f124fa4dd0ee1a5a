package kz.zenleria.arbuzkz.freedom

import kz.zenleria.analyticskit.events.FreedomEvents
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.order.success.Operation

/**
 * Builds Freedom cashback analytics events for each screen placement and sends each one through
 * ECommerceKit.log, one event per call, with no state kept between calls. Click methods emit
 * ClickFreedomCashback, view methods emit ViewFreedomCashback, and the bottom-sheet and welcome
 * methods emit their own info and welcome events. Each method fills viewCategory and source from
 * its placement. Client type comes from a FreedomCashbackBadge through toAnalyticsClientType where
 * a badge is given; otherwise an isBankClient flag picks Client or NonClient, or NonClient is
 * fixed. Calls are independent, so callers may invoke them in any order.
 */
object FreedomAnalyticsLogger {

    /**
     * A null source falls back to the compact-card source value, and a null badge leaves
     * clientType null.
     */
    fun clickCompactCardFreedomCashbackCounter(
        source: Source?,
        cashbackBadge: FreedomCashbackBadge?
    ) {
        ECommerceKit.log(
            FreedomEvents.ClickFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.CompactCard.value,
                clientType = cashbackBadge?.clientType?.toAnalyticsClientType(),
                source = source?.value ?: Source.CompactCard.value
            )
        )
    }

    /**
     * The client type here is NonClient whatever the banner holds, and the banner's orderId is
     * attached to the event.
     */
    fun clickFreedomBannerInOrderDetails(banner: CashbackBanner) {
        ECommerceKit.log(
            FreedomEvents.ClickFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.OrderDetails.value,
                clientType = FreedomEvents.ClientType.NonClient,
                source = Source.OrderDetails.value,
                orderId = banner.orderId
            )
        )
    }

    /**
     * The action string is passed through unchanged as the only field of the info event.
     */
    fun clickFreedomBottomSheetAction(action: String) {
        ECommerceKit.log(
            FreedomEvents.ClickFreedomInfo(action)
        )
    }

    fun clickFreedomWelcome(action: FreedomEvents.WelcomeBottomSheetAction) {
        ECommerceKit.log(
            FreedomEvents.ClickFreedomWelcome(action)
        )
    }

    /**
     * Unlike the compact-card click, the source is fixed to the product-card value, so callers
     * cannot override it.
     */
    fun clickProductCardFreedomCashbackCounter(cashbackBadge: FreedomCashbackBadge?) {
        ECommerceKit.log(
            FreedomEvents.ClickFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.ProductCard.value,
                clientType = cashbackBadge?.clientType?.toAnalyticsClientType(),
                source = Source.ProductCard.value
            )
        )
    }

    /**
     * isBankClient true maps to Client and false to NonClient.
     */
    fun logClickFreedomCheckoutBanner(
        isBankClient: Boolean
    ) {
        ECommerceKit.log(
            FreedomEvents.ClickFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.Checkout.value,
                clientType = if (isBankClient) FreedomEvents.ClientType.Client else FreedomEvents.ClientType.NonClient,
                source = Source.Checkout.value
            )
        )
    }

    /**
     * The source comes from the caller rather than from a fixed Source constant.
     */
    fun logClickSearchBar(
        freedomCashbackBadge: FreedomCashbackBadge?,
        source: String
    ) {
        ECommerceKit.log(
            FreedomEvents.ClickFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.SearchBar.value,
                clientType = freedomCashbackBadge?.clientType?.toAnalyticsClientType(),
                source = source
            )
        )
    }

    /**
     * orderId is set only when the operation is an Operation.Order; any other operation, or a null
     * orderInfo, logs a null orderId.
     */
    fun logClickThankYouPageBanner(operation: Operation) {
        ECommerceKit.log(
            FreedomEvents.ClickFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.ThankYouPage.value,
                clientType = FreedomEvents.ClientType.NonClient,
                source = Source.ThankYouPage.value,
                orderId = (operation as? Operation.Order)?.orderInfo?.orderId
            )
        )
    }

    fun logSearchBarView(
        freedomCashbackBadge: FreedomCashbackBadge?,
        source: String
    ) {
        // Without a badge nothing is logged, since bannerText and clientType are both read from
        // it.
        freedomCashbackBadge ?: return
        ECommerceKit.log(
            FreedomEvents.ViewFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.SearchBar.value,
                clickableBannerType = FreedomEvents.ClickableBannerType.ClickBanner,
                bannerText = freedomCashbackBadge.title,
                bannerButtonText = null,
                source = source,
                clientType = freedomCashbackBadge.clientType.toAnalyticsClientType()
            )
        )
    }

    /**
     * Bank clients get a non-clickable banner type and others a clickable one. The text joins
     * title and hint with one space, so title Cashback with hint up to 30 gives Cashback up to 30,
     * and a null hint gives the title alone.
     */
    fun viewCheckoutConfirmBanner(
        isBankClient: Boolean,
        banner: CashbackBanner
    ) {
        ECommerceKit.log(
            FreedomEvents.ViewFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.Checkout.value,
                clickableBannerType = if (isBankClient) FreedomEvents.ClickableBannerType.NonClickBanner else FreedomEvents.ClickableBannerType.ClickBanner,
                bannerText = "${banner.title}${banner.hint?.let { " $it" }.orEmpty()}",
                bannerButtonText = null,
                clientType = if (isBankClient) FreedomEvents.ClientType.Client else FreedomEvents.ClientType.NonClient,
                source = Source.Checkout.value
            )
        )
    }

    /**
     * A null badge leaves clientType null, while the caller's source is passed on as given.
     */
    fun viewFreedomBottomSheet(source: String, cashbackBadge: FreedomCashbackBadge?) {
        ECommerceKit.log(
            FreedomEvents.ViewFreedomInfo(
                source = source,
                clientType = cashbackBadge?.clientType?.toAnalyticsClientType()
            )
        )
    }

    /**
     * The welcome view is always tagged NonClient with the main-page source.
     */
    fun viewFreedomWelcome() {
        ECommerceKit.log(
            FreedomEvents.ViewFreedomWelcome(
                clientType = FreedomEvents.ClientType.NonClient,
                source = Source.MainPage.value
            )
        )
    }

    /**
     * A null bannerText is logged as an empty string.
     */
    fun viewOrderDetails(bannerText: String?) {
        ECommerceKit.log(
            FreedomEvents.ViewFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.OrderDetails.value,
                clickableBannerType = FreedomEvents.ClickableBannerType.ClickBanner,
                bannerText = bannerText.orEmpty(),
                bannerButtonText = null,
                clientType = FreedomEvents.ClientType.NonClient,
                source = Source.OrderDetails.value
            )
        )
    }

    /**
     * Unlike bannerText, a null bannerButtonText is kept as null rather than turned into an empty
     * string.
     */
    fun viewSuccessPage(bannerText: String?, bannerButtonText: String?) {
        ECommerceKit.log(
            FreedomEvents.ViewFreedomCashback(
                viewCategory = ECommerceEvent.ViewCategory.Place.ThankYouPage.value,
                clickableBannerType = FreedomEvents.ClickableBannerType.ClickBanner,
                bannerText = bannerText.orEmpty(),
                bannerButtonText = bannerButtonText,
                clientType = FreedomEvents.ClientType.NonClient,
                source = Source.ThankYouPage.value
            )
        )
    }
}
