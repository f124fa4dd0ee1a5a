/*
 * Drives an address suggestion screen: typed queries and a device location are geocoded for the
 * store given in the fragment args, and the results go into one SuggestionListDVO state. dispatch
 * is the only public entry point, and each action runs in its own viewModelScope coroutine that
 * updates _uiState by copying its current value. One-off events, such as error snackbars and the
 * permission request, go out through uiEffect. Choosing a suggestion sets it as the result on the
 * base router and then exits the flow.
 */
package kz.zenleria.arbuzkz.address.presentation.suggestionList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.address.presentation.model.SuggestionListDVO
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.domain.usecase.GeocodeByLocationUseCase
import kz.zenleria.arbuzkz.map.domain.usecase.GeocodeByNameUseCase
import unnamed.CustomRouter
import unnamed.Router

internal class SuggestionListViewModel(
    private val args: SuggestionListFragment.Args,
    private val flowRouter: Router,
    private val baseRouter: CustomRouter,
    private val geocodeByNameUseCase: GeocodeByNameUseCase,
    private val geocodeByLocationUseCase: GeocodeByLocationUseCase,
) : ViewModel() {

    /**
     * The initial state starts from the empty DVO with the street and house text passed in through
     * args.
     */
    private val _uiState = MutableStateFlow(SuggestionListDVO.empty.copy(streetHouse = args.streetHouseInput))
    internal val uiState: StateFlow<SuggestionListDVO> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped rather
     * than kept for later.
     */
    private val _uiEffect = MutableSharedFlow<SuggestionListIntents.Effect>()
    internal val uiEffect: SharedFlow<SuggestionListIntents.Effect> = _uiEffect.asSharedFlow()

    private fun getCurrentUiData() = _uiState.value

    /**
     * Each accepted query gets the next id, so only the newest search may write results: if "abc"
     * (id 1) returns after "abcd" (id 2) has started, its suggestions are ignored.
     */
    private var latestSearchId = 0

    private suspend fun onSearchQueryChanged(queryInput: String) {
        // Queries shorter than three characters are not geocoded
        if (queryInput.length < 3) return

        val searchId = ++latestSearchId
        _uiState.value = getCurrentUiData().copy(isListLoading = true)
        geocodeByNameUseCase(
            query = queryInput,
            storeId = args.storeId
        ).onSuccess { suggestions ->
            if (searchId == latestSearchId) {
                _uiState.value = getCurrentUiData().copy(suggestions = suggestions)
            }
        }.onFailure { error ->
            _uiEffect.emit(SuggestionListIntents.Effect.ErrorSnackbarEffect(error))
        }

        // Reached after both success and failure, so the newest search clears the searching flag
        // either way; on failure the previous suggestions are kept.
        if (searchId == latestSearchId) {
            _uiState.value = getCurrentUiData().copy(isListLoading = false)
        }
    }

    private suspend fun onCurrentLocationReceived(geoLocation: GeoLocation?) {
        _uiState.value = getCurrentUiData().copy(isCurrentLocationLoading = true)

        // A null location skips geocoding and only clears the loading flag that was just set.
        if (geoLocation == null) {
            _uiState.value = getCurrentUiData().copy(isCurrentLocationLoading = false)
            return
        }

        geocodeByLocationUseCase(
            GeocodeByLocationUseCase.Params(geoLocation, storeId = args.storeId)
        ).onSuccess { address ->
            _uiState.value = getCurrentUiData().copy(currentAddress = address)

        }.onFailure {
            _uiEffect.emit(SuggestionListIntents.Effect.ErrorSnackbarEffect(it))
        }

        // This runs after both success and failure; on failure the previous currentAddress is
        // kept.
        _uiState.value = getCurrentUiData().copy(isCurrentLocationLoading = false)
    }

    private fun onSuggestionClick(address: GeoAddress) {
        baseRouter.setResult(address, "suggestion_result_key")

        flowRouter.exit()
    }

    /**
     * Actions are not queued, so several queries can run at once, which is why latestSearchId
     * guards the results.
     */
    fun dispatch(action: SuggestionListIntents.Action) = viewModelScope.launch {
        when (action) {
            is SuggestionListIntents.Action.OnQueryChanged -> onSearchQueryChanged(action.queryInput)
            is SuggestionListIntents.Action.OnSuggestionAddressClick -> onSuggestionClick(action.address)
            SuggestionListIntents.Action.OnCloseClicked -> flowRouter.exit()
            is SuggestionListIntents.Action.OnCurrentLocationReceived -> onCurrentLocationReceived(action.geoLocation)
            // This only asks the view for permissions; the location comes back later as
            // OnCurrentLocationReceived.
            SuggestionListIntents.Action.OnCurrentLocationClicked -> _uiEffect.emit(
                SuggestionListIntents.Effect.RequestLocationPermissions
            )
        }
    }
}
