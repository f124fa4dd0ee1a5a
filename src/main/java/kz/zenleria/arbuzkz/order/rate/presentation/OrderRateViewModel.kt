/*
 * Drives an order-rating screen: the UI passes RateAction values to dispatch, which either updates
 * the state flows (screen state, rating, comment, options, loading, order) or launches coroutines
 * in viewModelScope. One-off outcomes go out on the event flow instead. The user picks a star
 * rating, which swaps in the positive or negative option set and moves to comment details, then
 * toggles options and edits rate data, then sends. Chosen options and the comment build up in a
 * mutable UserRateData that reset clears and sendRating passes to the rate use case.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderByRateIDUseCase
import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData
import kz.zenleria.arbuzkz.order.rate.domain.usecase.DisableRateUseCase
import kz.zenleria.arbuzkz.order.rate.domain.usecase.RateOrderUseCase
import unnamed.RateTextKeys

class OrderRateViewModel(
    private val rateId: String,
    private val getOrderByRateID: GetOrderByRateIDUseCase,
    private val rateOrder: RateOrderUseCase,
    private val disableRate: DisableRateUseCase
) : ViewModel() {

    /**
     * OptionClick mutates this in place, UpdateRateData replaces it and reset clears it.
     */
    private var selectedRateData = UserRateData()


    private val _uiState = MutableStateFlow<RateState>(RateState.SelectRate)
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until collectors receive it.
     */
    private val _event = MutableSharedFlow<RateEvent>()
    val event = _event.asSharedFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Zero means no rating chosen, and sendRating does nothing while it is zero.
     */
    private val _selectedRating = MutableStateFlow(0)
    val selectedRating = _selectedRating.asStateFlow()

    private val _comment = MutableStateFlow("")
    val comment = _comment.asStateFlow()

    private val _order = MutableStateFlow<Order?>(null)
    val order = _order.asStateFlow()


    private val _options = MutableStateFlow<List<OptionItem>>(listOf())
    val options = _options.asStateFlow()

    /**
     * Shown for ratings above 4. Ids 1 to 5 repeat in negativeOptions, and OptionClick matches by
     * id within the list currently shown.
     */
    private val positiveOptions: List<OptionItem> = listOf(
        OptionItem(
            id = 1,
            textKey = RateTextKeys.OrderRateOptionDoNotOfferPickUpPlastic
        ),
        OptionItem(
            id = 2,
            textKey = RateTextKeys.OrderRateOptionPackaging
        ),
        OptionItem(
            id = 3,
            textKey = RateTextKeys.OrderRateOptionProductQuality
        ),
        OptionItem(
            id = 4,
            textKey = RateTextKeys.OrderRateOptionApplicationOperation
        ),
        OptionItem(
            id = 5,
            textKey = RateTextKeys.OrderRateOptionGoodCourier
        ),
    )
    private val negativeOptions: List<OptionItem> = listOf(
        OptionItem(
            id = 1,
            textKey = RateTextKeys.OrderRateOptionProductDescription
        ),
        OptionItem(
            id = 2,
            textKey = RateTextKeys.OrderRateOptionProductQuality
        ),
        OptionItem(
            id = 3,
            textKey = RateTextKeys.OrderRateOptionPackaging
        ),
        OptionItem(
            id = 4,
            textKey = RateTextKeys.OrderRateOptionApplicationOperation
        ),
        OptionItem(
            id = 5,
            textKey = RateTextKeys.OrderRateOptionDoNotOfferPickUpPlastic
        ),
    )

    init {
        // Loads the order as soon as the view model is created.
        dispatch(RateAction.FetchOrder)
    }

    /**
     * Emits Idle so the collector can treat the last event as consumed.
     */
    fun onEventHandled() = viewModelScope.launch {
        _event.emit(RateEvent.Idle)
    }

    private fun disableRate(){
        disableRate.invoke(rateId)
    }

    private fun fetchOrder() {
        viewModelScope.launch {
            val result = getOrderByRateID.invoke(rateId)
            // On failure the order flow keeps its previous value, which is null at start.
            if (result.isFailure) return@launch

            _order.value = result.getOrNull()
        }
    }

    private fun openComment() = viewModelScope.launch {
        _event.emit(RateEvent.CommentOpened(selectedRateData))
    }

    private fun reset() {
        // Keeps the current option list and clears every selection flag.
        _options.value = _options.value.map { it.copy(isSelected = false) }
        _comment.value = ""
        _selectedRating.value = 0
        selectedRateData.clear()
        _uiState.value = RateState.SelectRate
    }

    private fun sendRating() = viewModelScope.launch {
        if (selectedRating.value == 0) return@launch
        _loading.value = true

        // The rating is doubled on send, so 5 stars goes out as 10 and 3 stars as 6.
        rateOrder(rateId, selectedRating.value * 2, selectedRateData).onSuccess {
            _uiState.value = RateState.Finished
            // Holds the Finished state for 2000 ms before telling the UI to move on.
            delay(2000)
            _event.emit(RateEvent.Finished)
        }.onFailure {
            _event.emit(RateEvent.Error(Exception(it)))
        }
        // Reached after either branch, so loading turns off after success or failure.
        _loading.value = false
    }

    private fun updateRateData(data: UserRateData) {
        selectedRateData = data
        _comment.value = data.comment
    }


    fun dispatch(action: RateAction) {
        when (action) {
            is RateAction.OptionClick -> {
                // Toggles the tapped item and swaps it into the list by id. The new flag is then
                // mirrored into selectedRateData by option name.
                action.option.copy(isSelected = !action.option.isSelected).also { updOption ->
                    _options.value = _options.value.map {
                        if (it.id == action.option.id) updOption else it
                    }
                    if (updOption.isSelected) selectedRateData.addOption(action.optionName)
                    else selectedRateData.removeOption(action.optionName)
                }
            }
            // Drop both predefined option sets, then prepend the set matching the chosen rating
            is RateAction.SelectRating -> _options.update { options ->
                val selectedId = (negativeOptions + positiveOptions).toSet()
                val filteredOptions = if (selectedId.isEmpty()) {
                    options.toList()
                } else {
                    // An item is dropped when its unselected copy equals a predefined item. So
                    // moving from rating 3 to 5 replaces the negative set with the positive one
                    // rather than appending it.
                    options.filter { it.copy(isSelected = false) !in selectedId }
                }

                (if (action.rating > 4) positiveOptions else negativeOptions) + filteredOptions
            }.also {
                _selectedRating.value = action.rating
                _uiState.value = RateState.SetCommentsDetails
            }

            is RateAction.OpenComment -> openComment()
            is RateAction.UpdateRateData -> updateRateData(action.rateData)
            is RateAction.SendRating -> sendRating()
            is RateAction.FetchOrder -> fetchOrder()
            is RateAction.ReturnSelectRate -> reset()
            is RateAction.DisableRate -> disableRate()
        }
    }

}
