/*
 * Renders the subscription banner item, but only when the user is not subscribed. Both the
 * subscription flag and the discount come from State delegates captured at construction, read
 * through OrderDetailsFragment helpers on each run. Tapping the banner dispatches a navigation
 * action to subscription plans, tagged with the PastOrder source.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.analytics.Source
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("ClassName")
internal class OrderDetailsFragmentOrderDataContentClosure1x1x9(
    private val fragment: OrderDetailsFragment,
    isSubscribedDelegate: State<*>,
    discountDelegate: State<*>,
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    /**
     * Both delegates are read only inside invoke, and only on runs that pass the early-return
     * check.
     */
    private val isSubscribedDelegate = isSubscribedDelegate
    private val discountDelegate = discountDelegate

    override fun invoke(LazyItemScope: LazyItemScope, composer: Composer?, i: Int) {
        if ((i and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.z()) {
                composerImpl.M()
                return
            }
        }

        val isSubscribed = OrderDetailsFragment.orderDataContentIsSubscribed(isSubscribedDelegate)

        // When subscribed, nothing is emitted for this item and the discount delegate is not read
        // at all.
        if (!isSubscribed) {
            val discount = OrderDetailsFragment.orderDataContentDiscount(discountDelegate)
            fragment.SubscriptionBanner(
                discount,
                { onSubscriptionPlansClick(fragment) },
                composer,
                0x200
            )
        }
    }

    companion object {
        private fun onSubscriptionPlansClick(fragment: OrderDetailsFragment) {
            fragment.viewModel.dispatch(OrderDetailsAction.NavigateToSubscriptionPlans(Source.PastOrder))
        }
    }
}
