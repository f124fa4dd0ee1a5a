/*
 * Handles actions from the bottom sheet shown when express delivery is unavailable. dispatch runs
 * each action in viewModelScope. A back press stores the user's choice as a navigation result,
 * logs an analytics event and then closes the screen through the router. OnSetResult only stores
 * the result, with no logging and no navigation.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceEvent.ReasonType
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import unnamed.Router

class ExpressDeliveryViewModel(
    private val router: Router
) : ViewModel() {

    /**
     * Returns the launched Job. The work runs in viewModelScope, so it is cancelled if the
     * ViewModel is cleared first.
     */
    fun dispatch(action: ExpressDeliveryAction): Job =
        viewModelScope.launch {
            when (action) {
                is ExpressDeliveryAction.OnBackPressed -> {
                    onBackPressed(action.result, action.reasonType, action.source)
                }

                is ExpressDeliveryAction.OnSetResult -> setNavigationResult(action.result)
            }
        }

    private fun onBackPressed(selectNearbyDelivery: Boolean, reasonType: ExpressNotAvailableReason, source: Source?) {
        // The result is stored before router.back() pops this screen. true means the user chose
        // certain-time (nearby) delivery, and false means they chose to wait.
        setNavigationResult(selectNearbyDelivery)
        processEvent(selectNearbyDelivery, reasonType, source)
        router.back()
    }

    // Logs which option the user picked when express delivery was unavailable
    private fun processEvent(selectNearbyDelivery: Boolean, reasonType: ExpressNotAvailableReason, source: Source?) {
        // true logs ChooseCertainTimeDelivery and false logs ChooseWait. Both map NIGHT_TIME to
        // SCHEDULE and HIGH_DEMAND to HIGH_DEMAND. For example, false with NIGHT_TIME logs
        // ChooseWait(SCHEDULE, source).
        if (selectNearbyDelivery) {
            ECommerceKit.log(
                ECommerceEvent.ChooseCertainTimeDelivery(
                    when (reasonType) {
                        ExpressNotAvailableReason.NIGHT_TIME -> ReasonType.SCHEDULE
                        ExpressNotAvailableReason.HIGH_DEMAND -> ReasonType.HIGH_DEMAND
                    },
                    source
                )
            )
        } else {
            ECommerceKit.log(
                ECommerceEvent.ChooseWait(
                    when (reasonType) {
                        ExpressNotAvailableReason.NIGHT_TIME -> ReasonType.SCHEDULE
                        ExpressNotAvailableReason.HIGH_DEMAND -> ReasonType.HIGH_DEMAND
                    },
                    source
                )
            )
        }
    }

    private fun setNavigationResult(selectNearbyDelivery: Boolean) {
        // The result is stored under CHOOSE_DELIVERY_TO_TIME_KEY, whose string value is
        // NAVIGATE_TO_CART_KEY. Any screen reading this result must use that constant.
        router.setResult(selectNearbyDelivery, CHOOSE_DELIVERY_TO_TIME_KEY)
    }

    companion object {
        const val CHOOSE_DELIVERY_TO_TIME_KEY = "NAVIGATE_TO_CART_KEY"
    }
}
