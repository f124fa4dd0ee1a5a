/*
 * Handles one AddressEditIntents.Action for an AddressEditViewModel, run as a suspend function
 * that is given a CoroutineScope. Some actions are passed on to view model methods. Others emit a
 * new screen state to _uiState, send a one-shot effect to _uiEffect, or log an analytics event
 * through AddressLogger. Every new state is a copy of getCurrentUiData(), so any field not named
 * in the copy keeps its current value. isMapMoving is set by OnMapMoving and cleared by the
 * geocode result actions.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.address.presentation.utils.AddressLogger
import kz.zenleria.arbuzkz.address.presentation.utils.AddressLogsParams
import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode
import kz.zenleria.arbuzkz.user.domain.isAuthorized

internal class AddressEditViewModelDispatchClosure(
    private val action: AddressEditIntents.Action,
    private val model: AddressEditViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // with(model) gives the body direct access to the view model's members, such as _uiState,
        // _uiEffect, args, flowRouter and getUserUseCase.
        with(model) {
            when (action) {
                is AddressEditIntents.Action.OnSaveAddressClick -> {
                    onSaveAddressClick(action.address, action.isLocationPermissionGranted)
                }
                AddressEditIntents.Action.OnStreetHouseClick -> {
                    onStreetHouseClick()
                }

                is AddressEditIntents.Action.OnLocationGeocoded -> {
                    // A successful geocode writes geoAddress.name into both street and name, and
                    // derives selectedCity from the location. isNameSetManually is set to false
                    // because the name now comes from geocoding, not from the user.
                    _uiState.emit(
                        getCurrentUiData().copy(
                            street = action.geoAddress.name,
                            location = action.geoAddress.location,
                            name = action.geoAddress.name,
                            selectedCity = action.geoAddress.location.getCityFromLocation(),
                            isMapMoving = false,
                            isNameSetManually = false,
                        )
                    )
                }
                AddressEditIntents.Action.OnLocationClicked -> {
                    // Only the permission request effect is emitted here; the screen state is left
                    // as it is.
                    _uiEffect.emit(AddressEditIntents.Effect.RequestLocationPermissions)
                }
                AddressEditIntents.Action.OnMapMoving -> {
                    // Marks the map as moving until OnLocationGeocoded or OnGeocodeFailed sets the
                    // flag back to false.
                    _uiState.emit(
                        getCurrentUiData().copy(
                            isMapMoving = true,
                        )
                    )
                }
                is AddressEditIntents.Action.OnGeocodeFailed -> {
                    // The snackbar and the outzone event only follow when an address name was already shown
                    if (getCurrentUiData().name.isNotEmpty()) {
                        _uiEffect.emit(AddressEditIntents.Effect.GeocodeFailedSnackbar)
                        // The outzone log takes its source from args, unlike the permission logs
                        // below, which take it from the action.
                        AddressLogger.logAddressOutzoneEvent(
                            AddressLogsParams(
                                source = args.source,
                                addressMode = args.addressMode,
                                isAuthorized = getUserUseCase().isAuthorized(),
                                city = getCurrentUiData().selectedCity.name,
                                isAllowGeo = action.isLocationPermissionGranted
                            )
                        )
                    }
                    // This state is emitted whether or not the name check passed. For example,
                    // with name "Abay 10" a failure shows the snackbar, logs, and clears the name.
                    // A second failure in a row then finds the name empty and only emits this
                    // state.
                    _uiState.emit(
                        getCurrentUiData().copy(
                            street = "",
                            name = "",
                            isMapMoving = false,
                        )
                    )
                }
                is AddressEditIntents.Action.OnDeleteClicked -> {
                    deleteAddress(action.address)
                }
                AddressEditIntents.Action.OnCloseClicked -> {
                    onCloseClicked()
                }
                is AddressEditIntents.Action.OnLocationPermissionDenied -> {
                    // isAllowGeo is fixed to false because the action itself reports a denial.
                    AddressLogger.logLocationPermissionDenied(
                        AddressLogsParams(
                            source = action.source,
                            addressMode = args.addressMode,
                            isAuthorized = getUserUseCase().isAuthorized(),
                            isAllowGeo = false
                        )
                    )
                }
                is AddressEditIntents.Action.OnLocationPermissionGranted -> {
                    // isAllowGeo is fixed to true because the action itself reports a grant.
                    AddressLogger.logLocationPermissionGranted(
                        AddressLogsParams(
                            source = action.source,
                            addressMode = args.addressMode,
                            isAuthorized = getUserUseCase().isAuthorized(),
                            isAllowGeo = true
                        )
                    )
                }
                AddressEditIntents.Action.ClearEffect -> {
                    // Emitting Idle replaces the last effect, so an effect that was already
                    // handled is not left as the current value.
                    _uiEffect.emit(AddressEditIntents.Effect.Idle)
                }
                is AddressEditIntents.Action.OnSelectCity -> {
                    onSelectCity(action.selectedCity)
                }
                AddressEditIntents.Action.OnMapReady -> {
                    // Which setup runs when the map becomes ready depends on the mode this screen
                    // was opened with.
                    when (val mode = args.addressMode) {
                        is AddressMode.Add -> {
                            // In Add mode, the available cities are loaded first, and then the
                            // mode is sent through flowRouter under the "init_location_result_key"
                            // key.
                            loadAvailableCities()
                            flowRouter.sendResult(args.addressMode, "init_location_result_key")
                        }
                        is AddressMode.Edit -> {
                            // In Edit mode, the state is filled from the stored address. A null
                            // name becomes an empty string, and isNameSetManually is set to true
                            // so the stored name counts as user-set.
                            _uiState.emit(
                                getCurrentUiData().copy(
                                    location = mode.address.geopoint,
                                    name = mode.address.name ?: "",
                                    selectedCity = mode.address.geopoint.getCityFromLocation(),
                                    isNameSetManually = true
                                )
                            )
                        }
                    }
                }

                is AddressEditIntents.Action.OnCurrentLocationReceived ->
                    geocodeCurrentLocation(action.geoLocation)
            }
        }
    }
}
