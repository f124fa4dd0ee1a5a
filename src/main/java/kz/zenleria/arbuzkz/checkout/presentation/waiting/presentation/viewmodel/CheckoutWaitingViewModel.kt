/*
 * Backs the payment waiting screen. Initialization pushes the order to the UI, and handleAction
 * turns user actions into analytics, UI events or navigation. Polling runs in viewModelScope, so
 * it stops when the view model is cleared. A status that is both paid and active routes to the
 * order success screen. args.orderInfo feeds every event and navigation target.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.checkout.presentation.waiting.domain.CheckPaymentStatusPollingUseCase
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFragment
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents.CheckoutWaitingActions
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents.CheckoutWaitingEvents
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation.OrderDetailsPaymentBottomSheet
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import unnamed.BaseViewModel
import unnamed.Router
import unnamed.ViewModelActions

class CheckoutWaitingViewModel(
    override val stateHandle: SavedStateHandle,
    override val router: Router,
    private val args: CheckoutWaitingFragment.Args,
    private val checkPaymentStatusPollingUseCase: CheckPaymentStatusPollingUseCase
) : BaseViewModel() {

    override fun initialize() {
        super.initialize()
        // This runs after super.initialize(), so base setup is done before the first event reaches
        // the UI.
        pushEvent(CheckoutWaitingEvents.OnInitialize(args.orderInfo))
    }

    // Opens the success screen once a polled status reports the payment as paid and active
    private fun checkPaymentStatus() = viewModelScope.launch {
        // The parentheses destructure the first component of each emitted value. Collection does
        // not stop after navigating, so every matching emission calls navigateTo.
        checkPaymentStatusPollingUseCase.invoke().collect { (paymentStatus) ->
            if (paymentStatus.isPaid and paymentStatus.isActive)
                router.navigateTo(CheckoutScreens.OrderOperationSuccessScreen(
                    OrderOperationSuccessFragment.Args(
                        operation = Operation.Order(args.orderInfo)
                    )
                ))
        }
    }

    /**
     * Actions this when does not match fall to else and are ignored.
     */
    override fun handleAction(action: ViewModelActions) {
        when (action) {
            CheckoutWaitingActions.OnBackPressed -> {
                // The close event is logged before router.exit(), so it is recorded even though the
                // screen goes away right after.
                ECommerceKit.log(ECommerceEvent.CloseWaitingState)
                router.exit()
            }

            CheckoutWaitingActions.StartPollingForPaymentStatus -> {
                // Each such action launches a separate collecting coroutine, so repeated actions
                // run concurrent polls.
                checkPaymentStatus()
            }

            CheckoutWaitingActions.OnNavigateToFreedomSuperApp -> {
                ECommerceKit.log(ECommerceEvent.OpenFreedomSuperApp())
                // The analytics event is logged first, and the screen opens the deeplink taken
                // from the order info.
                pushEvent(CheckoutWaitingEvents.OpenFreedomSuperapp(args.orderInfo.freedomPaymentDeeplink))
            }

            CheckoutWaitingActions.OnChangePaymentMethod -> {
                // Source.WaitingState tells the payment sheet which screen opened it.
                router.navigateTo(
                    ProfileMenuScreens.OrderDetailsPaymentDialogScreen(
                        OrderDetailsPaymentBottomSheet.Args(
                            orderInfo = args.orderInfo,
                            source = Source.WaitingState,
                        )
                    )
                )
            }
            else -> Unit
        }
    }
}
