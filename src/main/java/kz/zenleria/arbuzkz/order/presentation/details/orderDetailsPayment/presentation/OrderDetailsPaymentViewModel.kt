/*
 * A view model for a bottom sheet that picks how to pay for an existing order. On creation it
 * loads saved cards, then the order, merges the order's payment types with the cards, and
 * publishes them with the first one preselected. handleAction and onPayClicked hand their work to
 * closure objects run in viewModelScope, and the internal members stay reachable from the same
 * module. Errors and deeplinks go out through a shared event flow. confirmButtonLoading is raised
 * for the length of each suspend payment call.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.checkout.domain.entity.getSortedPaymentMethods
import kz.zenleria.arbuzkz.order.domain.usecase.ChangeOrderPaymentTypeUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderDetailsUseCase
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentMode
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.domain.GetFreedomPaymentDeeplinkUseCase
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.payment.GetSavedCardsPaymentMethodsUseCase
import kz.zenleria.arbuzkz.payment.SavedCardPaymentUseCase
import kz.zenleria.arbuzkz.profile.card.data.mapper.SavedCardToPaymentMethodMapper
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.PaymentScreens
import unnamed.Router

class OrderDetailsPaymentViewModel(
    internal val args: OrderDetailsPaymentBottomSheet.Args,
    private val router: Router,
    private val savedCardPaymentUseCase: SavedCardPaymentUseCase,
    private val getSavedCardsPaymentMethodsUseCase: GetSavedCardsPaymentMethodsUseCase,
    private val changeOrderPaymentTypeUseCase: ChangeOrderPaymentTypeUseCase,
    private val orderDetailsUseCase: GetOrderDetailsUseCase,
    private val getFreedomPaymentDeeplinkUseCase: GetFreedomPaymentDeeplinkUseCase,
) : ViewModel() {

    interface Action {
        data class OnPayClicked(val paymentMethod: PaymentMethod) : Action

        data object OnEventHandled : Action
    }

    sealed interface Event {
        data object Idle : Event

        class Error(val cause: Throwable) : Event

        data class OpenDeeplink(val deeplink: String) : Event
    }

    /**
     * Loading is the only other state, so the sheet keeps showing Loading whenever a load fails or
     * yields no methods.
     */
    sealed class PaymentMethodsState {
        data object Loading : PaymentMethodsState()

        class Success(
            val paymentMethods: List<PaymentMethod>,
            val selectedPaymentMethod: PaymentMethod,
        ) : PaymentMethodsState()
    }

    /**
     * No failure from either load is written here, so a failed load leaves the state at Loading.
     */
    private val _paymentMethods = MutableStateFlow<PaymentMethodsState>(PaymentMethodsState.Loading)
    val paymentMethods = _paymentMethods.asStateFlow()

    private val _confirmButtonLoading = MutableStateFlow(false)
    val confirmButtonLoading = _confirmButtonLoading.asStateFlow()

    /**
     * With no replay or buffer, emit waits until every current collector has taken the event, and
     * an event emitted while nothing collects is dropped.
     */
    internal val _uiEvent = MutableSharedFlow<Event>()
    val uiState = _uiEvent.asSharedFlow()

    /**
     * The mutable flow is never kept, so this total is fixed at the value from args for the view
     * model's lifetime.
     */
    val orderTotalSum = MutableStateFlow(args.orderInfo.totalSum).asStateFlow()

    init {
        loadPaymentMethods()
    }

    /**
     * The order is only fetched after the saved cards load. If the card call fails, nothing else
     * happens.
     */
    private fun loadPaymentMethods() = viewModelScope.launch {
        getSavedCardsPaymentMethodsUseCase()
            .getOrNull()?.let { loadOrderDetails(it) }
    }

    private suspend fun loadOrderDetails(savedCards: List<SavedCard>) {
        val savedCardsPaymentMethods = savedCards
            .map(SavedCardToPaymentMethodMapper::map)
        // A failed order fetch ends the load quietly, with no event and no state change.
        val order = orderDetailsUseCase.invoke(args.orderInfo.orderId).getOrNull()
            ?: return

        val orderPaymentMethods = order.paymentTypes
        // Express orders keep only the types flagged isExpressAllowed. Other orders keep every
        // type the order lists.
        val paymentMethods = if (order.isExpress) {
            orderPaymentMethods.filter { it.isExpressAllowed }
        } else {
            orderPaymentMethods
        }
        // Saved cards are appended after the order's types, so they come later than those types
        // whenever the sort keeps input order.
        val newPaymentMethods = paymentMethods + savedCardsPaymentMethods
        val (selectedPaymentMethods, otherPaymentMethods) =
            getSortedPaymentMethods(newPaymentMethods)
        // The first part of the sorted pair goes ahead of the second one
        val result = selectedPaymentMethods + otherPaymentMethods
        // If both lists are empty, result is empty, nothing is emitted, and the state stays
        // Loading.
        val selectedPaymentMethod = result.firstOrNull()
        if (selectedPaymentMethod != null) {
            _paymentMethods.emit(
                PaymentMethodsState.Success(
                    paymentMethods = result,
                    selectedPaymentMethod = selectedPaymentMethod,
                )
            )
        }
    }

    /**
     * On success the UI receives the deeplink string to open. On failure the same Error event as
     * the payment calls is sent.
     */
    internal fun navigateToFreedomSuperApp() = viewModelScope.launch {
        getFreedomPaymentDeeplinkUseCase(args.orderInfo.orderId)
            .onSuccess { deeplink ->
                _uiEvent.emit(Event.OpenDeeplink(deeplink.deeplink))
            }
            .onFailure { _uiEvent.emit(Event.Error(it)) }
    }

    internal fun navigateToNewCardPayment() {
        // router.exit() runs before the new screen is opened, so the card screen replaces the current
        // one rather than stacking above it.
        router.exit()
        // Any provider other than QuasaVia falls back to the PayBox card screen, the same as
        // the explicit PayBox branch.
        when (args.orderInfo.payment.provider) {
            Provider.QuasaVia -> router.navigateTo(
                PaymentScreens.CloudPaymentScreen(
                    args = CloudPaymentCardFragment.Args(args.orderInfo)
                )
            )
            Provider.PayBox -> router.navigateTo(
                PaymentScreens.PayBoxPaymentScreen(
                    args = PayBoxPaymentCardFragment.Args(
                        mode = PayBoxPaymentMode.Order(args.orderInfo)
                    )
                )
            )
            else -> router.navigateTo(
                PaymentScreens.PayBoxPaymentScreen(
                    args = PayBoxPaymentCardFragment.Args(
                        mode = PayBoxPaymentMode.Order(args.orderInfo)
                    )
                )
            )
        }
    }

    /**
     * Unlike new card payment, there is no exit first, so the success screen is pushed on top of
     * the current one.
     */
    private fun navigateToPaymentSuccess() {
        router.navigateTo(
            CheckoutScreens.OrderOperationSuccessScreen(
                OrderOperationSuccessFragment.Args(
                    Operation.Order(
                        orderInfo = args.orderInfo
                    )
                )
            )
        )
    }

    /**
     * Returns the launched Job. The closure receives this view model so it can call the internal
     * members.
     */
    fun handleAction(action: Action) = viewModelScope.launch(
        block = OrderDetailsPaymentViewModelHandleActionClosure(action, this)
    )

    internal fun onPayClicked(paymentMethod: PaymentMethod) = viewModelScope.launch(
        block = OrderDetailsPaymentViewModelOnPayClickedClosure(paymentMethod, this)
    )

    /**
     * The loading flag goes back to false only after the success or failure handler has run.
     * Navigation to the success screen therefore happens while it is still true.
     */
    internal suspend fun purchase(card: SavedCard) {
        _confirmButtonLoading.value = true
        savedCardPaymentUseCase(
            params = SavedCardPaymentUseCase.Params(
                orderInfo = args.orderInfo,
                cardId = card.id,
                cardToken = card.token,
            )
        ).onSuccess {
            navigateToPaymentSuccess()
        }.onFailure { _uiEvent.emit(Event.Error(it)) }
        _confirmButtonLoading.value = false
    }

    /**
     * Takes only the order id, not a card.
     */
    internal suspend fun switchToCourierCard() {
        _confirmButtonLoading.value = true
        changeOrderPaymentTypeUseCase(
            orderId = args.orderInfo.orderId,
        ).onSuccess { success ->
            if (success) navigateToPaymentSuccess()
        }
            .onFailure { _uiEvent.emit(Event.Error(it)) }
        _confirmButtonLoading.value = false
    }
}
