/*
 * Shows the Freedom cashback banner for an order in the sum breakdown. It passes an order-specific
 * banner.copy to CashbackFreedomBannerComponent and routes the component's events to the
 * fragment's view model.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.FoundationLayoutA as a
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackBannerType
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackFreedomBannerComponent
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.order.domain.entity.Order
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Freedom cashback banner shown in the sum breakdown section, bound to the order.
 */
internal class OrderDetailsFragmentSumBreakdownClosure1x4x2(
    private val order: Order,
    private val banner: CashbackBanner,
    private val fragment: OrderDetailsFragment,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Skips the body when the changed flags match this mask and the composer reports skipping.
        if (changed and 11 == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val modifier = Modifier
        val horizontalPadding = 16.0f
        // The same 16f value fills the first and third numeric positions.
        val paddedModifier = a.n(modifier, horizontalPadding, 20.0f, horizontalPadding, 0.0f, 8)
        val orderId = order.id
        val type = CashbackBannerType.OrderBanner
        // The copy forces isCardActive to true and sets orderId and the OrderBanner type, whatever
        // the incoming banner held. fragment.viewModel::dispatch receives the component's
        // callbacks.
        CashbackFreedomBannerComponent(
            paddedModifier,
            banner.copy(
                isCardActive = true,
                orderId = orderId,
                type = type,
            ),
            fragment.viewModel::dispatch,
            composer,
            64,
            0,
        )
    }
}
