/*
 * Runs a card-payment screen. Form fields, the loading flag and the card type live in a state
 * flow, and one-off results (success, 3-D Secure challenge, error, back press, timeout close) go
 * out through a shared flow. The view sends every input to dispatch, which either updates state
 * directly or starts a coroutine that calls the payment or 3DS use case. A countdown starts at
 * construction and emits CloseByTimer once the deadline passes and a collector is present. Payment
 * runs only after all three fields pass length validation, and the loading flag stays set until
 * the resulting event has been emitted.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.card.payment.CreditCard
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.presentation.sonic.MCSonicFragment
import kz.zenleria.arbuzkz.core.network.model.CardResponseType
import kz.zenleria.arbuzkz.order.payment.card.data.model.Card
import kz.zenleria.arbuzkz.order.payment.card.ui.TextFieldState
import kz.zenleria.arbuzkz.order.payment.card.ui.stripe.CardFieldValidation
import kz.zenleria.arbuzkz.order.payment.card.ui.validateFieldLength
import kz.zenleria.arbuzkz.order.payment.utils.CardUtils
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.payment.Confirm3DSUseCase
import kz.zenleria.arbuzkz.payment.PayViaCloudPaymentUseCase
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import unnamed.Router

internal class CloudPaymentCardViewModel(
    private val router: Router,
    private val orderInfo: OrderInfo,
    private val confirm3DSUseCase: Confirm3DSUseCase,
    private val makePaymentUseCase: PayViaCloudPaymentUseCase,
) : ViewModel() {

    /**
     * State starts from the order alone; the card fields, card type and loading flag take the
     * defaults of CloudPaymentUiState.
     */
    private val _uiState = MutableStateFlow(CloudPaymentUiState(orderInfo = orderInfo))

    public val uiState = _uiState.asStateFlow()
    /**
     * With no replay or buffer, emit waits for current subscribers and drops the event when none
     * exist, which is why the timer waits for a subscriber before emitting.
     */
    private val _uiEvent = MutableSharedFlow<CloudPaymentUIEvent>()

    public val uiEvent = _uiEvent.asSharedFlow()

    init {
        startPaymentTimer()
    }

    /**
     * Single entry point from the view; the state-only branches run synchronously, while the
     * payment, 3DS and event branches launch coroutines in viewModelScope.
     */
    public fun dispatch(action: CloudPaymentAction) {
        when (action) {
            is CloudPaymentAction.InputCard -> enterScanResult(action.card)
            is CloudPaymentAction.InputCvv -> _uiState.update { it.copy(cvcCode = TextFieldState(action.value)) }
            is CloudPaymentAction.Confirm3DS -> confirm3DS(
                action.transactionId,
                action.paRes
            )

            is CloudPaymentAction.InputDate -> _uiState.update { it.copy(expirationDate = TextFieldState(action.value)) }
            is CloudPaymentAction.InputCardNumber -> {
                // The card type is worked out from the raw input before the number is stored.
                setCardTypeFrom(action.value)
                _uiState.update { it.copy(cardNumber = TextFieldState(action.value)) }
            }

            is CloudPaymentAction.NavigateToOrderOperationSuccess -> navigateToOrderOperationSuccess(
                action.args
            )

            is CloudPaymentAction.NavigateToMCSonicScreen -> navigateToMCSonicScreen(action.args)
            CloudPaymentAction.OnBackPressed -> onBackPressed()
            CloudPaymentAction.FinishFlow -> router.exit()
            CloudPaymentAction.MakePayment -> makePayment()
            // Idle lets the view clear the last event it handled.
            CloudPaymentAction.OnEventHandled -> onEventHandled()
        }
    }

    private fun startPaymentTimer() {
        viewModelScope.launch {
            // A deadline already in the past gives a negative difference, so the range below is
            // empty and the timer completes almost at once. toSeconds truncates, so 90.5 s left
            // gives 90.
            val totalTimeMillis = orderInfo.paymentDeadline.time - Date().time
            val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(totalTimeMillis)
            // Counts down the seconds left until the payment deadline
            (totalSeconds downTo 0)
                .asFlow()
                .onEach { delay(1000) }
                .onStart { emit(totalSeconds) }
                .conflate()
                .onCompletion {
                    // Suspends until the view collects events, so the close event is not lost when
                    // the deadline passes while nobody is subscribed.
                    _uiEvent.subscriptionCount.first { it > 0 }
                    _uiEvent.emit(CloseByTimer)
                }
                .collect()
        }
    }

    /**
     * Result of the 3-D Secure challenge; the transaction id and paRes come back from the view
     * through the Confirm3DS action.
     */
    private fun confirm3DS(transactionId: String, paRes: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }

            confirm3DSUseCase.invoke(
                paymentType = orderInfo.payment.type,
                transactionId = transactionId,
                paRes = paRes
            ).onSuccess {
                // A call that completes but reports success false is still shown as an error,
                // carrying the server message.
                val event = if (it.success)
                    OrderCardPaymentSuccess(
                        cardType = _uiState.value.cardType,
                        orderId = orderInfo.orderId
                    )
                else
                    CardPaymentError(it.message)
                _uiEvent.emit(event)
            }.onFailure {
                _uiEvent.emit(CardPaymentError(it.localizedMessage))
            }

            // Runs only after the emit above has returned, so loading stays on until subscribers
            // have received the event.
            _uiState.update { it.copy(loading = false) }
        }
    }

    private fun onEventHandled() {
        viewModelScope.launch {
            _uiEvent.emit(Idle)
        }
    }

    private fun onBackPressed() {
        viewModelScope.launch {
            _uiEvent.emit(OnBackPressed)
        }
    }

    private fun makePayment() {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }

            // Writes each field's validation into state first, so the check below reads fresh
            // results.
            validateFields()

            val listOfFields = listOf(
                _uiState.value.cardNumber,
                _uiState.value.expirationDate,
                _uiState.value.cvcCode,
            )

            // If any field fails, loading is cleared and the coroutine stops; the failed
            // validations stay in state for the view to show.
            val isFillingDataCorrect = listOfFields.all { it.validation is CardFieldValidation.Validated }
            if (isFillingDataCorrect.not()) {
                _uiState.update { it.copy(loading = false) }
                return@launch
            }

            // Built from current state; the name is always null and the card is always marked to
            // be saved.
            val card = Card(
                number = _uiState.value.cardNumber.value,
                expiryDate = _uiState.value.expirationDate.value,
                cvv = _uiState.value.cvcCode.value,
                nameOnCard = null,
                type = _uiState.value.cardType,
                saveCard = true,
            )

            makePaymentUseCase.invoke(
                paymentType = orderInfo.payment.type,
                paymentId = orderInfo.orderId,
                publicId = orderInfo.payment.publicId,
                card = card
            ).onSuccess {
                // Logged whenever the call returns a result, whatever its response type.
                ECommerceKit.log(ECommerceEvent.CheckoutOnlinepayments("purchase_complete"))

                // THREE_DS passes the whole response on so the view can run the challenge and
                // later send Confirm3DS.
                val event = when (it.type) {
                    CardResponseType.SUCCESS -> OrderCardPaymentSuccess(
                        cardType = _uiState.value.cardType,
                        orderId = orderInfo.orderId
                    )
                    CardResponseType.THREE_DS -> CardPayment3DS(it)
                    CardResponseType.ERROR -> CardPaymentError(it.message)
                }

                _uiEvent.emit(event)
            }.onFailure {
                _uiEvent.emit(CardPaymentError(it.localizedMessage))
            }

            _uiState.update { it.copy(loading = false) }
        }
    }

    /**
     * Takes the field values from a snapshot and stores each validation on the matching field of
     * the current state. The required lengths are 16 for the number, 4 for the MMYY date and 3 for
     * the CVC.
     */
    private fun validateFields() {
        val cvcCode = _uiState.value.cvcCode
        val cardNumber = _uiState.value.cardNumber
        val expirationDate = _uiState.value.expirationDate

        _uiState.update {
            it.copy(
                cvcCode = it.cvcCode.copy(validation = cvcCode.value.validateFieldLength(3)),
                cardNumber = it.cardNumber.copy(validation = cardNumber.value.validateFieldLength(16)),
                expirationDate = it.expirationDate.copy(validation = expirationDate.value.validateFieldLength(4)),
            )
        }
    }

    /**
     * An unrecognised number leaves the earlier card type in place.
     */
    private fun setCardTypeFrom(cardNumber: String) {
        CardUtils.getCardTypeFromNumber(cardNumber)?.let { cardType ->
            _uiState.update { it.copy(cardType = cardType) }
        }
    }

    /**
     * The type comes from the raw scanned number, while the state keeps the formatted number that
     * the view displays.
     */
    private fun enterScanResult(scanResult: CreditCard) {
        val formattedCardNumber = scanResult.formattedCardNumber
        setCardTypeFrom(scanResult.cardNumber)
        _uiState.update { it.copy(cardNumber = TextFieldState(formattedCardNumber)) }

        if (scanResult.isExpiryValid()) {
            // Builds an MMYY string; for example, month 3 and year 2027 give "0327". The date is
            // filled in only when the scan reports a valid expiry, otherwise any existing date is
            // left as it is.
            val date = String.format("%02d", scanResult.expiryMonth) +
                    scanResult.expiryYear.toString().takeLast(2)

            _uiState.update { it.copy(expirationDate = TextFieldState(date)) }
        }
    }

    private fun navigateToOrderOperationSuccess(
        args: OrderOperationSuccessFragment.Args
    ) {
        // Pushes the success screen onto the router stack.
        router.navigateTo(CheckoutScreens.OrderOperationSuccessScreen(args))
    }

    private fun navigateToMCSonicScreen(args: MCSonicFragment.Args) {
        // Pushes the MCSonic screen with the given args.
        router.navigateTo(CheckoutScreens.MCSonicScreen(args))
    }
}
