/*
 * Drives a card-payment screen that loads a redirect URL for either an order or a subscription and
 * reacts to user actions. Construction dispatches URL loading and a deadline timer, which then run
 * side by side. Loading publishes Loading, then Payment or Error, on the replayed state flow.
 * One-off events such as the timer dialog or cancel-by-timer go on the non-replayed event flow,
 * and onEventHandled resets it to Idle. Success navigates to a result screen.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.payment.GetPayBoxOrderUrlUseCase
import kz.zenleria.arbuzkz.payment.GetPayBoxSubscriptionUrlUseCase
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import unnamed.Router

class PayBoxCardViewModel(
    private val router: Router,
    private val getSubscriptionUrlUseCase: GetPayBoxSubscriptionUrlUseCase,
    private val getOrderUrlUseCase: GetPayBoxOrderUrlUseCase,
    private val mode: PayBoxPaymentMode,
) : ViewModel() {

    /**
     * Set only after a successful load; it stays null before loading finishes and after a failure.
     */
    var payBoxUrl: PayBoxUrl? = null

    /**
     * The event flow has no replay, so a collector only receives values emitted after it
     * subscribes. The UI state flow replays its latest value to a new collector.
     */
    private val _event = MutableSharedFlow<PayBoxPaymentEvent>()
    val event = _event.asSharedFlow()

    private val _uiEvent = MutableSharedFlow<PayBoxPaymentUiState>(replay = 1)
    val uiState = _uiEvent.asSharedFlow()

    /**
     * For orders, back does not leave the screen; it only emits ShowTimerDialog. Every other mode
     * exits through the router.
     */
    private fun onBackPressed() = viewModelScope.launch {
        when (mode) {
            is PayBoxPaymentMode.Order -> _event.emit(PayBoxPaymentEvent.ShowTimerDialog)
            else -> router.exit()
        }
    }

    private fun onPaymentSucceeded() = viewModelScope.launch {
        val operation = when (mode) {
            is PayBoxPaymentMode.Order -> Operation.Order(mode.info)
            is PayBoxPaymentMode.Subscription -> Operation.Subscription
        }
        router.navigateTo(
            CheckoutScreens.OrderOperationSuccessScreen(OrderOperationSuccessFragment.Args(operation))
        )
    }

    private fun startCancelPaymentTimer() = viewModelScope.launch {
        // Subscriptions get no timer, so the coroutine ends at once.
        val mode = mode as? PayBoxPaymentMode.Order ?: return@launch

        // If the deadline has already passed, no timer starts and CancelPaymentTimer is never
        // emitted.
        if (mode.info.paymentDeadline.time <= Date().time) {
            return@launch
        }

        val timerDuration = mode.info.paymentDeadline.time - Date().time
        // The seconds are truncated: 90,500 ms left gives 90. The range 90 downTo 0 has 91 values,
        // each delayed one second, so the cancel event fires about 91 seconds later.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timerDuration)

        // Ticks once per second until the payment deadline, then cancels the payment.
        (seconds downTo 0).asFlow()
            .onEach { delay(1_000) }
            .onStart { emit(seconds) }
            .conflate()
            .onCompletion {
                // This runs after the last tick. The ticked values themselves are discarded by the
                // empty collect().
                _event.emit(PayBoxPaymentEvent.CancelPaymentByTimer)
            }.collect()
    }

    fun dispatch(action: PayBoxPaymentAction) {
        // Each action runs in its own coroutine, and the handlers launch again, so dispatch
        // returns immediately and actions may finish in any order.
        viewModelScope.launch {
            when (action) {
                is PayBoxPaymentAction.PaymentSuccess -> onPaymentSucceeded()
                is PayBoxPaymentAction.OnBackPressed -> onBackPressed()
                is PayBoxPaymentAction.LoadPayBoxUrl -> loadPayBoxUrl()
                is PayBoxPaymentAction.StartCancelPaymentTimer -> startCancelPaymentTimer()
                is PayBoxPaymentAction.FinishFlow -> router.exit()
            }
        }
    }

    /**
     * The event flow has no replay, so Idle reaches only current collectors.
     */
    fun onEventHandled() = viewModelScope.launch {
        _event.emit(PayBoxPaymentEvent.Idle)
    }

    private fun loadPayBoxUrl() = viewModelScope.launch {
        _uiEvent.emit(PayBoxPaymentUiState.Loading)

        val result = when (mode) {
            is PayBoxPaymentMode.Order -> getOrderUrlUseCase(mode.info.orderId)
            is PayBoxPaymentMode.Subscription -> getSubscriptionUrlUseCase(
                mode.info.subscriptionId,
                mode.info.promocode,
            )
        }

        result
            .onSuccess {
                payBoxUrl = it
                _uiEvent.emit(PayBoxPaymentUiState.Payment(it.redirectUrl))
            }
            .onFailure {
                // The failure cause is wrapped in a new Exception so that the Error state always
                // carries an Exception.
                _uiEvent.emit(PayBoxPaymentUiState.Error(Exception(it)))
            }
    }

    init {
        dispatch(PayBoxPaymentAction.LoadPayBoxUrl)
        dispatch(PayBoxPaymentAction.StartCancelPaymentTimer)
    }
}
