/*
 * Drives a screen for picking a new delivery date and time period for an order. On creation it
 * loads the order's available dates through the use case, preselects the first active date and
 * that date's first active period, and exposes Loading, Dates or Error states. User choices arrive
 * through dispatch and are kept in two private flows. Confirming packs them into a
 * ChangedDeliveryDate result for the router. One-shot events go out on a shared flow, and Idle is
 * emitted when the UI reports that it has handled one.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import kz.zenleria.arbuzkz.order.domain.entity.ChangedDeliveryDate
import kz.zenleria.arbuzkz.order.domain.usecase.GetDeliveryDatesUseCase

import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.Router

class ChangeDeliveryDateViewModel(
    private val router: Router,
    private val args: ChangeDeliveryDateFragment.Args,
    private val getDeliveryDatesUseCase: GetDeliveryDatesUseCase
) : ViewModel() {

    /**
     * Both start null and stay null if no date or period is active, in which case
     * changeDeliveryDate sends empty strings for the missing fields.
     */
    private val selectedDate = MutableStateFlow<ShippingDate?>(null)
    private val selectedPeriod = MutableStateFlow<ShippingPeriod?>(null)

    private val _uiState = MutableStateFlow<ChangeDeliveryDateState>(
        ChangeDeliveryDateState.Loading
    )
    val uiState: StateFlow<ChangeDeliveryDateState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<ChangeDeliveryDateEvent>()
    val event: SharedFlow<ChangeDeliveryDateEvent> = _uiEvent.asSharedFlow()

    init {
        // Runs after the fields above are initialised, since property initialisers and init blocks
        // execute in declaration order.
        dispatch(ChangeDeliveryDateAction.LoadDeliveryDates)
    }

    // Passes the selected date and period back as a result and closes the screen.
    private fun changeDeliveryDate() = viewModelScope.launch {
        // With no selected date the let block is skipped, so deliveryDateFormatted and
        // deliveryDate both end up as empty strings.
        val date = ChangedDeliveryDate(
            deliveryDate = selectedDate.value?.originalDate.orEmpty(),
            deliveryPeriod = selectedPeriod.value?.title.orEmpty(),
            deliveryPeriodId = selectedPeriod.value?.id.orEmpty(),
            deliveryDateFormatted = selectedDate.value?.date?.let { date ->
                DateUtils.formatDate(date, DateFormatStyle.DAY_MONTH_DIGIT_YEAR)
            }.orEmpty()
        )
        router.sendResult(date, "changeDeliveryDateResult")
        router.exit()
    }

    private fun getDeliveryDates() = viewModelScope.launch {
        // Reset to Loading so that a reload after an Error shows progress again.
        _uiState.value = ChangeDeliveryDateState.Loading
        getDeliveryDatesUseCase(args.orderId)
            .onSuccess {
                // For dates [inactive, active, active] this picks the second one. If none is
                // active, both selections become null.
                selectedDate.value = it.firstOrNull { date -> date.isActive }
                selectedPeriod.value = selectedDate.value?.periods
                    ?.firstOrNull { period -> period.isActive }

                _uiState.value = ChangeDeliveryDateState.Dates(it)
            }
            .onFailure {
                // The failure cause is wrapped in a new Exception rather than passed on directly.
                _uiState.value = ChangeDeliveryDateState.Error(Exception(it))
            }
    }

    private fun onEventHandled() = viewModelScope.launch {
        _uiEvent.emit(ChangeDeliveryDateEvent.Idle)
    }

    fun dispatch(action: ChangeDeliveryDateAction) {
        when (action) {
            is ChangeDeliveryDateAction.OnEventHandled -> onEventHandled()
            is ChangeDeliveryDateAction.ChangeDeliveryDate -> changeDeliveryDate()
            is ChangeDeliveryDateAction.LoadDeliveryDates -> getDeliveryDates()
            is ChangeDeliveryDateAction.DateSelected -> {
                // Choosing a date replaces any earlier period with that date's first active
                // period, so the period always belongs to the current date.
                selectedDate.value = action.date
                selectedPeriod.value = action.date?.periods
                    ?.firstOrNull { period -> period.isActive }
            }
            is ChangeDeliveryDateAction.PeriodSelected -> selectedPeriod.value = action.period
            is ChangeDeliveryDateAction.OnBackPressed -> router.exit()
        }
    }
}
