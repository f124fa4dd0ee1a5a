/*
 * Drives a card payment for a subscription. The screen sends CloudPaymentAction values to
 * dispatch, which keeps the card number, expiry and CVC text in state flows. On MakePayment those
 * fields are validated and the card payment use case is called, and the outcome becomes one-off
 * CloudPaymentUIEvent values on uiEvent. A 3-D Secure result goes to the screen, which later sends
 * a Confirm3DS action to finish the payment. A successful payment refreshes the profile before the
 * success event is emitted, and loading stays true while either network step runs.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.card.payment.CreditCard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.checkout.presentation.sonic.MCSonicFragment
import kz.zenleria.arbuzkz.core.network.model.CardResponseType
import kz.zenleria.arbuzkz.order.payment.card.data.model.Card
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType
import kz.zenleria.arbuzkz.order.payment.card.ui.TextFieldState
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CardPayment3DS
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CardPaymentError
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentAction
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentUIEvent
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.Idle
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.SubscriptionPaymentSuccess
import kz.zenleria.arbuzkz.order.payment.card.ui.stripe.CardFieldValidation
import kz.zenleria.arbuzkz.order.payment.card.ui.validateFieldLength
import kz.zenleria.arbuzkz.order.payment.utils.CardUtils
import kz.zenleria.arbuzkz.payment.CardPaymentUseCase
import kz.zenleria.arbuzkz.payment.Confirm3DSUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import unnamed.ruKzLocale
import unnamed.Router

class QuasaViaSubscriptionCardPaymentViewModel(
    private val router: Router,
    private val subscriptionInfo: SubscriptionInfo,
    private val makeCardPayment: CardPaymentUseCase,
    private val confirm3DSUseCase: Confirm3DSUseCase,
    private val refreshProfileUseCase: RefreshProfileUseCase,
) : ViewModel() {

    /**
     * Sent as the payment type to both the card payment and the 3-D Secure confirmation calls, so
     * both steps of one payment use the same value.
     */
    private val paymentType = "quasaVia"

    /**
     * Passed with each card payment request, together with the subscription's payment id and
     * promocode.
     */
    private val publicId = "<QUASAVIA_PUBLIC_ID>"

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Starts as none and changes only when CardUtils recognises a number; it is sent as the card's
     * type in the payment request.
     */
    private val _cardType = MutableStateFlow(CardType.none)

    val cardType = _cardType.asStateFlow()

    /**
     * Created with no replay buffer, so an event emitted while nothing collects uiEvent is not
     * delivered later.
     */
    private val _uiEvent = MutableSharedFlow<CloudPaymentUIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    private val _cvcCode = MutableStateFlow(TextFieldState(""))
    val cvcCode = _cvcCode.asStateFlow()

    private val _cardNumber = MutableStateFlow(TextFieldState(""))
    val cardNumber = _cardNumber.asStateFlow()

    private val _expirationDate = MutableStateFlow(TextFieldState(""))
    val expirationDate = _expirationDate.asStateFlow()

    /**
     * Single entry point for the screen. Text input actions build a new TextFieldState from the
     * text alone, so an earlier validation result is not carried over to the edited field.
     */
    fun dispatch(action: CloudPaymentAction) {
        when (action) {
            CloudPaymentAction.MakePayment -> {
                makePayment()
            }
            CloudPaymentAction.OnEventHandled -> {
                onEventHandled()
            }
            is CloudPaymentAction.InputCard -> {
                enterScanResult(action.card)
            }
            is CloudPaymentAction.InputCvv -> {
                _cvcCode.value = TextFieldState(action.value)
            }
            is CloudPaymentAction.Confirm3DS -> {
                confirm3DSecure(action.transactionId, action.paRes)
            }
            is CloudPaymentAction.InputDate -> {
                _expirationDate.value = TextFieldState(action.value)
            }
            is CloudPaymentAction.NavigateToMCSonicScreen -> {
                navigateToMCSonicScreen(action.args)
            }
            CloudPaymentAction.OnBackPressed -> { }
            is CloudPaymentAction.InputCardNumber -> {
                // The type is derived before the number is stored; a number CardUtils does not
                // recognise keeps the previous type.
                setCardTypeFrom(action.value)
                _cardNumber.value = TextFieldState(action.value)
            }
            is CloudPaymentAction.NavigateToOrderOperationSuccess -> {
                navigateToOrderOperationSuccess(action)
            }
            is CloudPaymentAction.FinishFlow -> {}
        }
    }

    /**
     * Handles the Confirm3DS action that follows a CardPayment3DS event. A completed call with
     * success false reports the server message, and a failure reports the exception's localized
     * message. loading is cleared on every path.
     */
    private fun confirm3DSecure(transactionId: String, paRes: String) = viewModelScope.launch {
        _loading.value = true
        val response = confirm3DSUseCase(paymentType, transactionId, paRes)
        response.onSuccess {
            if (it.success) {
                // The profile refresh finishes before the success event is emitted.
                refreshProfileUseCase()
                _uiEvent.emit(SubscriptionPaymentSuccess)
            } else {
                _uiEvent.emit(CardPaymentError(it.message))
            }
        }.onFailure {
            _uiEvent.emit(CardPaymentError(it.localizedMessage))
        }
        _loading.value = false
    }

    /**
     * A scanned card overwrites the typed number and updates the card type from the scanned number.
     */
    private fun enterScanResult(result: CreditCard) {
        setCardTypeFrom(result.cardNumber)
        _cardNumber.value = TextFieldState(result.formattedCardNumber)
        if (result.isExpiryValid) {
            // Month is zero-padded and the year cut to its last two digits, so month 3 of year
            // 2027 becomes "0327". An invalid expiry leaves the date field as it was.
            val expiryMonth = "%02d".format(ruKzLocale, result.expiryMonth)
            val expiryYear = result.expiryYear.toString().takeLast(2)
            _expirationDate.value = TextFieldState("$expiryMonth${expiryYear}")
        }
    }

    /**
     * Validation runs first; if any field is not Validated, loading is cleared and no request is
     * sent.
     */
    private fun makePayment() = viewModelScope.launch {
        _loading.value = true
        validateFields()
        // Reads the public flows after validateFields has written into them, so the check sees
        // this run's validation results.
        val isValid = listOf(cardNumber.value, expirationDate.value, cvcCode.value).all {
            it.validation is CardFieldValidation.Validated
        }
        if (!isValid) {
            _loading.value = false
            return@launch
        }

        // The card is always marked to be saved and carries no holder name.
        val card = Card(
            number = _cardNumber.value.value,
            expiryDate = expirationDate.value.value,
            cvv = cvcCode.value.value,
            nameOnCard = null,
            type = cardType.value,
            saveCard = true
        )
        val response =
            makeCardPayment(paymentType, subscriptionInfo.paymentId, publicId, card, subscriptionInfo.promocode)
        response.onSuccess {
            // THREE_DS hands the whole response to the screen to start 3-D Secure, and the payment
            // completes later through Confirm3DS. SUCCESS refreshes the profile first, as in
            // confirm3DSecure.
            when (it.type) {
                CardResponseType.THREE_DS -> _uiEvent.emit(CardPayment3DS(it))
                CardResponseType.ERROR -> _uiEvent.emit(CardPaymentError(it.message.toString()))
                CardResponseType.SUCCESS -> {
                    refreshProfileUseCase()
                    _uiEvent.emit(SubscriptionPaymentSuccess)
                }
            }
        }.onFailure {
            _uiEvent.emit(CardPaymentError(it.localizedMessage))
        }

        _loading.value = false
    }

    private fun navigateToMCSonicScreen(args: MCSonicFragment.Args) {
        router.navigateTo(CheckoutScreens.MCSonicScreen(args))
    }

    private fun navigateToOrderOperationSuccess(action: CloudPaymentAction.NavigateToOrderOperationSuccess) {
        router.navigateTo(CheckoutScreens.OrderOperationSuccessScreen(action.args))
    }

    /**
     * Emits Idle once the screen reports that the previous event was handled.
     */
    private fun onEventHandled() = viewModelScope.launch {
        _uiEvent.emit(Idle)
    }

    /**
     * getCardTypeFromNumber can return null; in that case the current type stays unchanged.
     */
    private fun setCardTypeFrom(cardNumber: String) {
        val cardType = CardUtils.getCardTypeFromNumber(cardNumber)
        cardType?.let { _cardType.value = it }
    }

    /**
     * Values are read once at the start, so all three checks work on the same snapshot. Each field
     * keeps its text and gets a validation from its own length rule: 16 for the card number, 4 for
     * the expiry (for example "0327"), and 3 for the CVC.
     */
    private suspend fun validateFields() {
        val cvcState = cvcCode.value
        val cardNumberState = cardNumber.value
        val expirationDateState = expirationDate.value

        _cardNumber.emit(
            cardNumberState.copy(
                validation = cardNumberState.value.validateFieldLength(16)
            )
        )
        _expirationDate.emit(
            expirationDateState.copy(
                validation = expirationDateState.value.validateFieldLength(4)
            )
        )
        _cvcCode.emit(
            cvcState.copy(
                validation = cvcState.value.validateFieldLength(3)
            )
        )
    }
}
