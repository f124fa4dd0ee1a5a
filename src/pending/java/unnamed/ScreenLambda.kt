/*
 * Picks one click behaviour by kind. Kinds 0, 1 and 2 and any value other than 0 through 3 hand
 * callback and expandedState to a screen-specific toggle function. Kind 3 handles the click
 * inline.
 */
package unnamed

import kz.zenleria.arbuzkz.basket.presenetation.basketToggleClick
import kz.zenleria.arbuzkz.catalog.presentation.filter.component.filterListToggleClick
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.cloudPaymentToggleClick
import kz.zenleria.arbuzkz.subscription.presentation.info.subscriptionInfoToggleClick

class ScreenLambda(
    @JvmField val callback: Function0<Unit>,
    @JvmField val expandedState: StateValue<Boolean>,
    @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> basketToggleClick(callback, expandedState)
            1 -> filterListToggleClick(callback, expandedState)
            2 -> cloudPaymentToggleClick(callback, expandedState)
            3 -> {
                callback()
                // The callback runs before the flip, so it still sees the old expanded value.
                expandedState.value = !expandedState.value
                Unit
            }
            else -> subscriptionInfoToggleClick(callback, expandedState)
        }
    }
}
