/*
 * Runs the checkout confirmation and payment hand-off for one order form as a ViewModel. Creating
 * it confirms the order at once. A successful confirmation saves the comment and, for some sign-in
 * methods, the phone. It then clears an inactive promo code and routes the order by amount, saved
 * card and payment provider. Screen state goes through uiState and one-off signals through event.
 * A failed saved-card charge starts a countdown job, and later actions passed to dispatch can
 * retry the charge or move to other screens.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.checkout.domain.usecase.ConfirmCheckoutUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.SaveOrderCommentUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.SaveOrderPhoneUseCase
import kz.zenleria.arbuzkz.checkout.presentation.sonic.MCSonicFragment
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFragment
import kz.zenleria.arbuzkz.home.domain.usecase.DeleteDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ValidateDiscountUseCase
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentMode
import kz.zenleria.arbuzkz.order.payment.web.WebPaymentFragment
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.payment.SavedCardPaymentUseCase
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.PaymentScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.user.data.AuthMethod
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase

import unnamed.Router

/**
 * Holds one CheckoutForm.Confirmation for its whole life, so every confirmation and charge uses
 * that same form.
 */
class CheckoutProcessingViewModel(
    private val checkoutForm: CheckoutForm.Confirmation,
    private val confirmCheckoutUseCase: ConfirmCheckoutUseCase,
    private val saveOrderCommentUseCase: SaveOrderCommentUseCase,
    private val saveOrderPhoneUseCase: SaveOrderPhoneUseCase,
    private val makeSavedCardPaymentUseCase: SavedCardPaymentUseCase,
    private val deleteDiscountUseCase: DeleteDiscountUseCase,
    private val getDiscountUseCase: GetDiscountUseCase,
    private val validateDiscountUseCase: ValidateDiscountUseCase,
    getUserUseCase: GetUserUseCase,
    val router: Router
) : ViewModel() {

    /**
     * With no replay, an event emitted while nothing collects is lost rather than queued.
     */
    private val _event = MutableSharedFlow<CheckoutProcessingEvent>()
    val event = _event.asSharedFlow()

    private val _uiState = MutableStateFlow<CheckoutProcessingState>(CheckoutProcessingState.CheckoutConfirm)
    val uiState = _uiState.asStateFlow()

    /**
     * Internal, not private, so code in the same module can write it, such as the countdown block,
     * which is handed this ViewModel.
     */
    internal val _paymentDeadline = MutableStateFlow("")
    val paymentDeadline = _paymentDeadline.asStateFlow()

    /**
     * Collected eagerly from creation and starting at Unknown, so checkout may read Unknown if the
     * user flow has not emitted yet.
     */
    private val authMethod = CheckoutProcessingViewModelSpecialInlinedMapClosure(getUserUseCase.invokeFlow())
        .stateIn(viewModelScope, SharingStarted.Eagerly, AuthMethod.Unknown)

    /**
     * Starts as a plain Job so the first cancel in startCountdownTimer has something to cancel.
     */
    private var countdownTimerJob: Job = Job()

    init {
        // Every new instance confirms the order again, with no user action needed.
        dispatch(CheckoutProcessingAction.ConfirmCheckout)
    }

    fun dispatch(action: CheckoutProcessingAction) {
        when (action) {
            is CheckoutProcessingAction.OnBackPressed -> router.exit()
            is CheckoutProcessingAction.PayWithCard -> {
                // Charges the saved card again with the order from the action; used to retry after
                // SavedCardPaymentFailed.
                savedCardPayment(action.orderInfo)
            }
            is CheckoutProcessingAction.NavigateToOrderOperationSuccessScreen -> {
                navigateToOrderOperationSuccessScreen(action.orderInfo)
            }
            is CheckoutProcessingAction.NavigateToMCSonicScreen -> {
                navigateToMCSonicScreen(action.orderInfo)
            }
            CheckoutProcessingAction.ConfirmCheckout -> checkout()
            is CheckoutProcessingAction.NavigateToWebPaymentScreen -> {
                navigateToWebPaymentScreen(action.orderInfo)
            }
        }
    }

    /**
     * Emits Idle so the UI can tell that the last event was consumed.
     */
    fun onEventHandled(): Job = viewModelScope.launch {
        _event.emit(CheckoutProcessingEvent.Idle)
    }

    private fun checkout() = viewModelScope.launch {
        // Resets the state first, so a retry after CheckoutFailed shows progress again.
        _uiState.value = CheckoutProcessingState.CheckoutConfirm

        confirmCheckoutUseCase(checkoutForm).mapCatching { confirmation ->
            val orderInfo = confirmation.getOrderInfo()
            val payment = orderInfo.payment

            when {
                // For QuasaVia the order must carry a non-blank publicId. Throwing inside
                // mapCatching turns a missing one into a failure, so onFailure shows
                // CheckoutFailed instead of opening the card screen.
                payment.provider == Provider.QuasaVia -> {
                    val publicId = orderInfo.payment.publicId

                    if (publicId.isNullOrBlank()) {
                        throw NullPointerException("publicId cannot be null")
                    }

                    orderInfo.copy(
                        payment = payment.copy(
                            publicId = publicId
                        )
                    )
                }

                else -> {
                    orderInfo
                }
            }
        }.onSuccess { orderInfo ->
            saveOrderCommentUseCase(checkoutForm.orderComment.orEmpty())

            // Email and OAuth users get the form's phone saved; Phone and Unknown save nothing.
            // Unknown also covers the case where the user flow has not emitted yet.
            when (authMethod.value) {
                AuthMethod.Email,
                AuthMethod.OAuth,
                    -> saveOrderPhoneUseCase(checkoutForm.userPhone.orEmpty())

                AuthMethod.Phone,
                AuthMethod.Unknown,
                    -> Unit
            }

            processCheckout(orderInfo)
        }.onFailure {
            // The Throwable from mapCatching or the use case is wrapped in an Exception for the
            // state.
            _uiState.emit(CheckoutProcessingState.CheckoutFailed(Exception(it)))
        }
    }

    /**
     * Runs in its own coroutine, so checkout's coroutine ends without waiting for routing. It
     * pauses 200 ms after the CheckoutConfirmed event before clearing the discount and routing.
     */
    private fun processCheckout(orderInfo: OrderInfo) = viewModelScope.launch {
        _event.emit(CheckoutProcessingEvent.CheckoutConfirmed)

        delay(200)

        // Удаляем промокод по условию: 1) Не активен 2) Оформлен заказ
        val discount = getDiscountUseCase()

        // A failed validation is ignored, and the code is deleted only when it validates as
        // inactive.
        validateDiscountUseCase(discount.promocode).onSuccess {
            if (!it.active) {
                deleteDiscountUseCase()
            }
        }

        // Нулевая сумма к оплате — сразу экран успешного оформления
        if (orderInfo.payment.amount == 0.0) {
            // This check comes before the saved-card branch, so an order with amount 0.0 is never
            // charged, whatever the provider.
            dispatch(CheckoutProcessingAction.NavigateToOrderOperationSuccessScreen(orderInfo = orderInfo))
            return@launch
        }

        // Without a saved card the provider picks the screen; with one the card is charged here
        // instead.
        if (!checkoutForm.paymentMethod.isSavedCard) {
            when (orderInfo.payment.provider) {
                // checkout has already ensured that publicId is non-blank for this provider.
                Provider.QuasaVia -> {
                    navigateToCloudPayment(
                        CloudPaymentCardFragment.Args(
                            orderInfo,
                            true
                        )
                    )
                }

                // Internal needs no payment step and goes straight to the success screen.
                Provider.Internal -> {
                    dispatch(CheckoutProcessingAction.NavigateToOrderOperationSuccessScreen(orderInfo = orderInfo))
                }

                Provider.Web -> {
                    // Only signals the UI here; the web payment screen is opened through the
                    // NavigateToWebPaymentScreen action.
                    _event.emit(CheckoutProcessingEvent.OpenWebPayment(orderInfo))
                }

                Provider.PayBox -> {
                    navigateToPayBoxPayment(
                        PayBoxPaymentCardFragment.Args(
                            PayBoxPaymentMode.Order(orderInfo),
                            true
                        )
                    )
                }

                Provider.FreedomSuperApp -> {
                    // Order matters: the order details chain is set first, and the waiting screen
                    // is then opened after it.
                    router.newRootChain(
                        ProfileMenuScreens.OrderDetailsScreen(
                            OrderDetailsFragment.Args(
                                orderId = orderInfo.orderId
                            )
                        )
                    )
                    router.navigateTo(
                        CheckoutScreens.CheckoutWaitingFlowScreen(
                            CheckoutWaitingFragment.Args(orderInfo = orderInfo)
                        )
                    )
                }
            }
        } else {
            // The state changes before the charge starts, so the UI shows the saved-card progress
            // while it runs.
            _uiState.emit(CheckoutProcessingState.SavedCardPayment)

            savedCardPayment(orderInfo)
        }
    }

    /**
     * Card id and token fall back to empty strings when the form has no saved card. On failure the
     * orderInfo is kept in the state so a PayWithCard retry can reuse it.
     */
    private fun savedCardPayment(
        orderInfo: OrderInfo
    ) = viewModelScope.launch {
        val selectedSavedCard = checkoutForm.paymentMethod.savedCard

        makeSavedCardPaymentUseCase(
            SavedCardPaymentUseCase.Params(
                orderInfo = orderInfo,
                cardId = selectedSavedCard?.id.orEmpty(),
                cardToken = checkoutForm.paymentMethod.savedCard?.token.orEmpty()
            )
        ).onSuccess {
            val cardType = checkoutForm.paymentMethod.savedCard!!.cardType

            _event.emit(
                CheckoutProcessingEvent.SavedCardPaymentSuccess(
                    cardType = cardType,
                    orderInfo = orderInfo
                )
            )
        }.onFailure {
            _uiState.emit(CheckoutProcessingState.SavedCardPaymentFailed(Exception(it), orderInfo))
            // Each failure starts a new countdown for the same order.
            startCountdownTimer(orderInfo)
        }
    }

    private fun startCountdownTimer(orderInfo: OrderInfo) {
        // Cancelling first keeps a single countdown running, so repeated failures restart it
        // rather than stacking.
        countdownTimerJob.cancel()
        countdownTimerJob = viewModelScope.launch(
            block = CheckoutProcessingViewModelStartCountdownTimerClosure(orderInfo, this)
        )
    }

    private fun navigateToCloudPayment(args: CloudPaymentCardFragment.Args) {
        router.navigateTo(PaymentScreens.CloudPaymentScreen(args))
    }

    private fun navigateToPayBoxPayment(args: PayBoxPaymentCardFragment.Args) {
        router.navigateTo(PaymentScreens.PayBoxPaymentScreen(args))
    }

    /**
     * Reached for zero amounts and the Internal provider, both via dispatch.
     */
    private fun navigateToOrderOperationSuccessScreen(orderInfo: OrderInfo) {
        router.navigateTo(
            CheckoutScreens.OrderOperationSuccessScreen(
                OrderOperationSuccessFragment.Args(
                    Operation.Order(orderInfo)
                )
            )
        )
    }

    /**
     * Reached in this class only through the NavigateToMCSonicScreen action.
     */
    private fun navigateToMCSonicScreen(orderInfo: OrderInfo) {
        router.navigateTo(
            CheckoutScreens.MCSonicScreen(
                MCSonicFragment.Args(
                    orderInfo = orderInfo
                )
            )
        )
    }

    private fun navigateToWebPaymentScreen(orderInfo: OrderInfo) {
        router.navigateTo(
            CheckoutScreens.WebPaymentScreen(
                WebPaymentFragment.Args(
                    orderInfo = orderInfo
                )
            )
        )
    }
}
