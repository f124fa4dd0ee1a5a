/*
 * Turns map locations from the screen into reverse-geocoding requests and reports their progress
 * as one-shot effects. Dispatched locations overwrite a single state flow, which a collector
 * started in init debounces before geocoding; a newer location cancels any request still running.
 */
package kz.zenleria.arbuzkz.map.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.domain.usecase.GeocodeByLocationUseCase

@OptIn(FlowPreview::class)
class AddressMapPickerViewModel(
    private val geocodeByLocationUseCase: GeocodeByLocationUseCase
) : ViewModel() {


    /**
     * This flow has no replay or buffer, so an effect emitted while nothing collects is lost, and
     * emit waits for any active collectors.
     */
    private val _uiEffect = MutableSharedFlow<AddressMapIntents.State>()
    val uiEffect: SharedFlow<AddressMapIntents.State> = _uiEffect.asSharedFlow()

    /**
     * Holds only the latest location. The initial null is filtered out, so nothing is geocoded
     * before the first dispatch. Setting a location equal to the current one does not emit again.
     */
    private val geocodeDebouncer = MutableStateFlow<GeoLocation?>(null)

    init {
        viewModelScope.launch {
            geocodeDebouncer.filterNotNull()
                .debounce(2_000)
                .collectLatest { location ->
                    val city = location.getCityFromLocation()
                    geocodeAddressByLocation(location, city)
                }
        }
    }

    fun dispatch(action: AddressMapIntents.Action) = viewModelScope.launch {
        when (action) {
            is AddressMapIntents.Action.GeocodeLocation -> {
                geocodeDebouncer.value = action.location
            }

            AddressMapIntents.Action.ClearEffect -> {
                _uiEffect.emit(AddressMapIntents.State.Idle)
            }
        }
    }

    private suspend fun geocodeAddressByLocation(location: GeoLocation, city: City) {
        _uiEffect.emit(AddressMapIntents.State.GeocodeStarted)
        geocodeByLocationUseCase(
            GeocodeByLocationUseCase.Params(
                location,
                city.defaultStoreId
            )
        ).onSuccess {
            _uiEffect.emit(AddressMapIntents.State.LocationGeocoded(it))
        }.onFailure {
            _uiEffect.emit(AddressMapIntents.State.GeocodeFailed)
        }
    }
}
