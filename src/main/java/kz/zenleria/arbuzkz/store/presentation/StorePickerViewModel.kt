/*
 * Loads the city list when the view model is created and again on each FetchStores action, and
 * publishes it as a TabState that starts at Loading. Each city is marked selected when it matches
 * the city of the user's saved store.
 */
package kz.zenleria.arbuzkz.store.presentation

import kz.zenleria.arbuzkz.store.domain.usecase.GetCityListUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import unnamed.Loading
import unnamed.MutableStateFlow
import unnamed.ReadOnlyStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.TabState
import androidx.lifecycle.ViewModel
import unnamed.toTabState
import unnamed.launch
import unnamed.viewModelScope

class StorePickerViewModel(
    private val getCities: GetCityListUseCase,
    private val getUserUseCase: GetUserUseCase,
) : ViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = ReadOnlyStateFlow(_loading)

    private val _cities = MutableStateFlow<TabState>(Loading)
    val cities: StateFlow<TabState> = _cities

    init {
        fetchCities()
    }

    private fun fetchCities() = viewModelScope.launch {
        // The saved city is read first, so the city list is requested only after the user lookup
        // returns.
        val savedCity = getUserUseCase()
            .store
            .city

        // A city's isSelected is true only when its id equals the saved city's id. The list is
        // mapped inside the returned wrapper before toTabState converts it.
        _cities.value = getCities()
            .map { list ->
                list.map { city ->
                    CityUi(
                        city = city,
                        isSelected = savedCity.id == city.id,
                    )
                }
            }
            .toTabState()
    }

    fun dispatch(action: StorePickerAction) {
        when (action) {
            is StorePickerAction.FetchStores -> fetchCities()
        }
    }
}
