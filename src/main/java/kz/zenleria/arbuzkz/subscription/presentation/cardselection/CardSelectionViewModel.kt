/*
 * Backs a screen that picks the card paying for a subscription. Construction launches a load of
 * saved cards into paymentMethods, keeping NewCard first, and moves the selection to the card
 * whose id equals selectedCardId. onSelectClicked branches on selectedPaymentMethod: NewCard
 * requests a PayBox URL, while a Card requests switching the subscription to that card. Results go
 * out on uiEvent. dispatch stores a router result and navigates back, and onEventHandled emits
 * Idle.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.payment.GetSavedCardsPaymentMethodsUseCase
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import kz.zenleria.arbuzkz.subscription.domain.usecase.AddNewCardUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.ChangeCardUseCase
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentMethod
import unnamed.Router

class CardSelectionViewModel(
    private val router: Router,
    private val selectedCardId: String?,
    private val subscriptionInfo: SubscriptionInfo,
    private val changeCardUseCase: ChangeCardUseCase,
    private val addNewCardUseCase: AddNewCardUseCase,
    private val getSavedCardsPaymentMethodsUseCase: GetSavedCardsPaymentMethodsUseCase,
) : ViewModel() {

    /**
     * Seeded with NewCard alone, so adding a card is offered even before or without a successful
     * load.
     */
    private val _paymentMethods = MutableStateFlow(
        listOf<SubscriptionPaymentMethod>(
            SubscriptionPaymentMethod.NewCard,
        )
    )
    val paymentMethods = _paymentMethods.asStateFlow()

    /**
     * Created without replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<CardSelectionEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    // Non-card methods always match; a card matches only by its id.
    val selectedPaymentMethod = MutableStateFlow(
        _paymentMethods.value.firstOrNull {
            // Evaluated once at construction, when the list holds only NewCard, so this starts as
            // NewCard; once saved cards load, a card whose id is selectedCardId becomes the
            // selection.
            it !is SubscriptionPaymentMethod.Card || it.card.id == selectedCardId
        } ?: SubscriptionPaymentMethod.NewCard
    )

    init {
        loadSavedCardPaymentMethods()
    }

    /**
     * If the use case fails, the list and the selection keep their initial NewCard-only values.
     */
    private fun loadSavedCardPaymentMethods() =  viewModelScope.launch {
        val savedCardsOrNull = getSavedCardsPaymentMethodsUseCase().getOrNull()
            ?.map { SubscriptionPaymentMethod.Card(card = it) }

        if (savedCardsOrNull != null) {
            // Replaces the whole list, so two saved cards A and B give [NewCard, A, B].
            _paymentMethods.value = listOf(SubscriptionPaymentMethod.NewCard) + savedCardsOrNull
            // With a null selectedCardId, or no matching id, the selection stays NewCard.
            savedCardsOrNull.firstOrNull { it.card.id == selectedCardId }
                ?.let { selectedPaymentMethod.value = it }
        }
    }

    /**
     * Follows a consumed event with Idle, so collectors get a neutral value after it.
     */
    fun onEventHandled() {
        viewModelScope.launch {
            _uiEvent.emit(CardSelectionEvent.Idle)
        }
    }

    fun dispatch(action: Action) {
        when (action) {
            is Action.ExistingCardSelected -> existingCardSelected()
            is Action.NewCardSelected -> newCardSelected(action)
        }
    }

    fun onSelectClicked() {
        when (val method = selectedPaymentMethod.value) {
            is SubscriptionPaymentMethod.NewCard -> addNewCard()
            is SubscriptionPaymentMethod.Card -> changeCard(method)
        }
    }

    private fun addNewCard() = viewModelScope.launch {
        // A success carrying a non-null URL emits NewCardSelected. A failure emits Error with the
        // cause wrapped in a new Exception. A success with a null URL emits nothing.
        val result = addNewCardUseCase()
        val url = result.getOrNull()
        if (url != null) {
            _uiEvent.emit(CardSelectionEvent.NewCardSelected(url))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            _uiEvent.emit(CardSelectionEvent.Error(Exception(error)))
        }
    }

    private fun changeCard(method: SubscriptionPaymentMethod.Card) = viewModelScope.launch {
        // A success emits CardSelected and a failure emits Error wrapping the cause, so exactly
        // one event follows each call.
        val result = changeCardUseCase(subscriptionInfo.subscriptionId,method.card.id)
        if (result.isSuccess) {
            _uiEvent.emit(CardSelectionEvent.CardSelected)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            _uiEvent.emit(CardSelectionEvent.Error(Exception(error)))
        }
    }

    private fun existingCardSelected() {
        // Under this key the result value is always false.
        router.setResult(
            key = "existingCardSelectResult",
            args = false
        )
        router.back()
    }

    private fun newCardSelected(action: Action.NewCardSelected) {
        // Hands the PayBox URL carried by the action back as the result before leaving.
        router.setResult(
            key = "newCardSelectResult",
            args = action.payBoxUrl
        )
        router.back()
    }

    sealed class Action {
        class ExistingCardSelected : Action()
        class NewCardSelected(val payBoxUrl: PayBoxUrl) : Action()
    }
}
