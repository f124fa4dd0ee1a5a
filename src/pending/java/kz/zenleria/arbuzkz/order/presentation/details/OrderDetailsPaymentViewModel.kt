/*
 * Runs payment for an existing order: on creation it fetches saved cards, then order details, and
 * publishes the payment methods, with NewCard always present and CourierCard added when the order
 * allows "cardCourier". The screen writes its choice into selectedPaymentMethod, and onPayClicked
 * uses it to charge a saved card, send a NewCardSelected event or change the payment type. Results
 * go out as uiState events, and onEventHandled resets the state to Idle.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.order.domain.usecase.ChangeOrderPaymentTypeUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderDetailsUseCase
import kz.zenleria.arbuzkz.order.payment.PaymentMethod
import kz.zenleria.arbuzkz.payment.GetSavedCardsPaymentMethodsUseCase
import kz.zenleria.arbuzkz.payment.SavedCardPaymentUseCase
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

class OrderDetailsPaymentViewModel(
    private val orderInfo: OrderInfo,
    private val savedCardPaymentUseCase: SavedCardPaymentUseCase,
    private val getSavedCardsPaymentMethodsUseCase: GetSavedCardsPaymentMethodsUseCase,
    private val changeOrderPaymentTypeUseCase: ChangeOrderPaymentTypeUseCase,
    private val orderDetailsUseCase: GetOrderDetailsUseCase,
) : ViewModel() {

    private val _paymentMethods: MutableStateFlow<List<PaymentMethod>> =
        MutableStateFlow(listOf(PaymentMethod.NewCard))

    val paymentMethods: StateFlow<List<PaymentMethod>> =
        _paymentMethods.asStateFlow()

    /**
     * Starts on NewCard, the only entry in the initial list, and is not reset when the list is
     * replaced after loading.
     */
    var selectedPaymentMethod: MutableStateFlow<PaymentMethod> =
        MutableStateFlow(paymentMethods.value.first())

    private val _confirmButtonLoading = MutableStateFlow(false)
    val confirmButtonLoading = _confirmButtonLoading.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _uiState = MutableSharedFlow<State>()
    val uiState = _uiState.asSharedFlow()

    /**
     * Holds a fixed copy of the order total, and nothing here updates it.
     */
    val orderTotalSum = MutableStateFlow(orderInfo.totalSum).asStateFlow()

    private suspend fun loadOrderDetails(savedCards: List<SavedCard>) {
        // Saved cards come first and NewCard after them, so two cards give [Card, Card, NewCard];
        // an allowed CourierCard is appended last.
        val cardsList =
            savedCards.map { PaymentMethod.Card(it) }
                .plus(PaymentMethod.NewCard)
                .toMutableList()

        val result = orderDetailsUseCase(orderInfo.orderId)
        // A failed details request only leaves out CourierCard; the saved cards and NewCard are
        // still published.
        if (result.isSuccess) {
            val order = result.getOrThrow()
            if ("cardCourier" in order.paymentTypes) {
                cardsList += PaymentMethod.CourierCard
            }
        }

        _paymentMethods.value = cardsList
    }

    private fun loadPaymentMethods() = viewModelScope.launch {
        // If the saved cards fail to load, order details are never requested and the list stays
        // NewCard alone.
        getSavedCardsPaymentMethodsUseCase()
            .onSuccess { loadOrderDetails(savedCards = it) }
    }

    private suspend fun purchase(card: SavedCard) {
        _confirmButtonLoading.value = true
        val params = SavedCardPaymentUseCase.Params(
            orderInfo,
            card.id,
            card.token
        )

        savedCardPaymentUseCase(params)
            .onSuccess { _uiState.emit(State.PaymentSuccess) }
            .onFailure { _uiState.emit(State.Error(Exception(it))) }
        // Runs after either branch, once the emit has returned.
        _confirmButtonLoading.value = false
    }

    private suspend fun switchToCourierCard() {
        _confirmButtonLoading.value = true

        changeOrderPaymentTypeUseCase(orderInfo.orderId)
            .onSuccess {
                // A success returning false emits nothing, so the screen sees only the loading
                // flag going back to false.
                if (it) {
                    _uiState.emit(State.PaymentSuccess)
                }
            }
            .onFailure { _uiState.emit(State.Error(Exception(it))) }
        _confirmButtonLoading.value = false
    }

    fun onEventHandled() = viewModelScope.launch {
        _uiState.emit(State.Idle)
    }

    fun onPayClicked() = viewModelScope.launch {
        when (val method = selectedPaymentMethod.value) {
            is PaymentMethod.Card -> purchase(method.card)
            is PaymentMethod.NewCard -> _uiState.emit(State.NewCardSelected(orderInfo.payment.publicId))
            is PaymentMethod.CourierCard -> switchToCourierCard()
        }
    }

    sealed interface State {
        data object PaymentSuccess : State
        class Error(val cause: Exception) : State
        class NewCardSelected(val paymentId: String) : State
        data object Idle : State
    }

    /**
     * Placed after all property initializers, so every flow exists before loading writes to it.
     */
    init {
        loadPaymentMethods()
    }
}
