/*
 * Wraps a MutableState in a no-argument callback whose action is chosen by kind. Each kind passes
 * the state to one helper in the basket, catalog, payment, developer options, order, saved card or
 * subscription screens. Kind 6 reads the state value directly as a Boolean. Every other kind
 * returns whatever its helper returns. Any kind outside 0 to 17 falls through to the
 * unavailable-products toggle.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kz.zenleria.arbuzkz.basket.presenetation.BasketScreenKt
import kz.zenleria.arbuzkz.basket.presenetation.ui.elements.UnavailableProductsDataContentKt
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogFragment
import kz.zenleria.arbuzkz.developer.presentation.DeveloperOptionsScreenKt
import kz.zenleria.arbuzkz.order.list.OrdersFragmentKt
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardScreenKt
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.order.rate.presentation.OrderRateCommentsFragment
import kz.zenleria.arbuzkz.profile.card.presentation.SavedCardsScreenKt
import kz.zenleria.arbuzkz.subscription.presentation.banners.SubscriptionBannerComponentKt
import androidx.compose.runtime.MutableState

class ScreenContentLambda2(
    val state: MutableState,
    val kind: Int,
) : Function0<Any?> {

    /**
     * The single-argument constructor fixes kind 11, so invoke formats the order date.
     */
    constructor(state: MutableState) : this(state, 11) {
        DatePattern.YEAR_MONTH_DAY
    }

    override fun invoke(): Any? {
        val b = state
        // Kind is fixed per instance, so each instance always performs the same action.
        return when (kind) {
            0 -> BasketScreenKt.showClearBasketDialog(b)
            1 -> BasketScreenKt.dismissClearBasketDialog(b)
            2 -> CatalogFragment.getQueryValue(b)
            3 -> CloudPaymentCardScreenKt.hideCancelPaymentDialog(b)
            4 -> DeveloperOptionsScreenKt.toggleCustomVisibility(b)
            5 -> DeveloperOptionsScreenKt.toggleLocalFeatureFlags(b)
            // A state holding a non-Boolean value makes this cast throw.
            6 -> b.value as Boolean
            7 -> OrderDetailsFragment.toggleHeaderMenu(b)
            8 -> OrderDetailsFragment.togglePaymentBlock(b)
            9 -> OrderDetailsFragment.closeHeaderMenu(b)
            10 -> OrderDetailsFragment.isCancelOrderDialogVisible(b)
            11 -> {
                DatePattern.YEAR_MONTH_DAY
                OrderDetailsFragment.formatOrderDate(b)
            }
            12 -> OrderDetailsFragment.OrderDetailsFragmentContentCloseDialog(b)
            13 -> OrderDetailsFragment.toggleTransferOrderDateDialog(b)
            14 -> OrderRateCommentsFragment.hideImageSelectOption(b)
            15 -> OrdersFragmentKt.resetCancelOrderEnabled(b)
            16 -> SavedCardsScreenKt.resetCardToDelete(b)
            17 -> SubscriptionBannerComponentKt.bannerTypeOf(b)
            else -> UnavailableProductsDataContentKt.toggleUnavailableVisible(b)
        }
    }
}
