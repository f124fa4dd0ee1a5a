/*
 * Holds the state and actions of an address add-or-edit screen: the UI state is built from the
 * route arguments in add or edit mode, then changed by city, location and street picks, while
 * one-off messages such as snackbars go out on a separate effect flow. Saving runs the create or
 * edit use case according to the mode, then stores the address as the session address; users who
 * are not authorized skip the create call. Deleting either exits or, for the main address, makes
 * the next available address the session address. Each successful session save clears the busy
 * flags, exits the flow and sends a result on the base router.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.address.domain.usecase.CreateAddressUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.DeleteAddressUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.EditAddressUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.GetNextAvailableAddressUseCase
import kz.zenleria.arbuzkz.address.presentation.model.AddressEditDVO
import kz.zenleria.arbuzkz.address.presentation.model.create
import kz.zenleria.arbuzkz.address.presentation.suggestionList.SuggestionListFragment
import kz.zenleria.arbuzkz.address.presentation.utils.AddressLogger
import kz.zenleria.arbuzkz.address.presentation.utils.AddressLogsParams
import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.arbuzkz.store.domain.usecase.GetCityListUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import unnamed.BaseRouter
import unnamed.FlowRouter

/**
 * Two routers are used: flowRouter moves within this flow and receives the location result, while
 * baseRouter receives the street suggestion result and gets the final result after a session save.
 */
class AddressEditViewModel(
    internal val args: AddressEditFlowFragment.Args,
    internal val flowRouter: FlowRouter,
    private val baseRouter: BaseRouter,
    private val getCityListUseCase: GetCityListUseCase,
    private val createAddressUseCase: CreateAddressUseCase,
    private val editAddressUseCase: EditAddressUseCase,
    private val saveSessionAddressUseCase: SaveSessionAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val getNextAvailableAddressUseCase: GetNextAvailableAddressUseCase,
    internal val getUserUseCase: GetUserUseCase
) : ViewModel() {

    /**
     * Built while the object is constructed, from args, which the constructor has already set, so
     * the first collector sees the add or edit form at once.
     */
    internal val _uiState = MutableStateFlow(loadInitialData())
    internal val uiState: StateFlow<AddressEditDVO> = _uiState.asStateFlow()
    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is
     * dropped; an effect is never replayed to a later collector.
     */
    internal val _uiEffect = MutableSharedFlow<AddressEditIntents.Effect>()
    internal val uiEffect: SharedFlow<AddressEditIntents.Effect> = _uiEffect.asSharedFlow()

    /**
     * This listener is registered once per view model; results of any other type under this key
     * are ignored.
     */
    init {
        // In add mode the location screen result triggers a location lookup
        flowRouter.setResultListener("init_location_result_key") {
            if (it is AddressMode.Add) {
                dispatch(AddressEditIntents.Action.OnLocationClicked)
            }
        }
    }

    /**
     * Add mode builds an empty form from args alone; edit mode fills the form from the address
     * carried in the mode.
     */
    private fun loadInitialData(): AddressEditDVO {
        return when (val addressMode = args.addressMode) {
            is AddressMode.Add -> AddressEditDVO.create(args)
            is AddressMode.Edit -> AddressEditDVO.create(addressMode.address, args)
        }
    }

    /**
     * A null location leaves the state untouched. needToMoveMap is compared against the location
     * held before this emit, so a repeated fix at the same place does not move the map again.
     */
    internal suspend fun geocodeCurrentLocation(geoLocation: GeoLocation?) {
        if (geoLocation != null) {
            _uiState.emit(
                getCurrentUiData().copy(
                    location = geoLocation,
                    selectedCity = geoLocation.getCityFromLocation(),
                    needToMoveMap = !geoLocation.isSameLocation(getCurrentUiData().location)
                )
            )
        }
    }

    internal fun onCloseClicked() {
        flowRouter.exit()
    }

    /**
     * The saving flag is set before the mode branch, so the screen shows progress even before the
     * launched job starts. The helpers return Jobs that are not awaited, so this function returns
     * before the save finishes.
     */
    internal suspend fun onSaveAddressClick(
        address: AddressEditDVO,
        isLocationPermissionGranted: Boolean
    ) {
        // isAddressSaving goes back to false when the session address is saved, or when a save
        // fails and its error is shown, so the address can be corrected and saved again.
        _uiState.emit(
            getCurrentUiData().copy(
                isAddressSaving = true
            )
        )
        when (args.addressMode) {
            is AddressMode.Edit -> {
                editAndSetAddress(address, isLocationPermissionGranted)
            }

            is AddressMode.Add -> {
                createAndSetAddress(address, isLocationPermissionGranted)
            }
        }
    }

    /**
     * Deleting sets isDeleting; a session save or a failed delete resets it.
     */
    internal fun deleteAddress(address: Address): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            // Set before the network call so the screen is busy for the whole delete.
            _uiState.emit(getCurrentUiData().copy(isAddressDeleting = true))
            // Both the id and the hash of the stored address are sent to the delete use case.
            val params = DeleteAddressUseCase.Params(id = address.id, hash = address.hash)
            deleteAddressUseCase(params = params).fold(
                onSuccess = {
                    _uiEffect.emit(AddressEditIntents.Effect.SuccessfullyDeletedSnackbar)
                    AddressLogger.logDeleteAddressEvent(
                        logs = AddressLogsParams(
                            source = args.source,
                        )
                    )
                    if (address.isMain) {
                        selectNextAvailableAddress()
                    } else {
                        flowRouter.exit()
                    }
                },
                onFailure = {
                    _uiState.emit(getCurrentUiData().copy(isAddressDeleting = false))
                    _uiEffect.emit(AddressEditIntents.Effect.ErrorSnackbarEffect(it))
                }
            )
        }
    }

    /**
     * Picking a city resets the location to that city's geocenter and the store to the city's
     * default store. The map only moves when the geocenter is not the same as the current location
     * by isSameLocation with 2 as its second argument.
     */
    internal suspend fun onSelectCity(
        selectedCity: City
    ) {
        _uiState.emit(
            getCurrentUiData().copy(
                location = selectedCity.geocenter,
                storeId = selectedCity.defaultStoreId,
                selectedCity = selectedCity,
                needToMoveMap = !selectedCity.geocenter.isSameLocation(getCurrentUiData().location, 2)
            )
        )
    }

    /**
     * The listener is set before navigating so the suggestion screen's result is not missed; only
     * a GeoAddress result starts the handling coroutine. The suggestion list opens with the
     * current name and store id.
     */
    internal fun onStreetHouseClick() {
        baseRouter.setResultListener(
            "suggestion_result_key"
        ) {
            if (it is GeoAddress) {
                viewModelScope.launch(
                    block = AddressEditViewModelOnStreetHouseClickClosure1x1x1(this@AddressEditViewModel, it)
                )
            }
        }
        flowRouter.navigateTo(
            AddressScreens.AddressSuggestionListScreen(
                SuggestionListFragment.Args(getCurrentUiData().name, getCurrentUiData().storeId)
            )
        )
    }

    /**
     * The returned address is turned into a form with the same args and saved as the session
     * address; on failure only a snackbar is shown.
     */
    private fun selectNextAvailableAddress(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            getNextAvailableAddressUseCase().fold(
                onSuccess = {
                    setSessionAddress(AddressEditDVO.create(it, args))
                },
                onFailure = {
                    _uiEffect.emit(AddressEditIntents.Effect.ErrorSnackbarEffect(it))
                }
            )
        }
    }

    private fun createAndSetAddress(
        address: AddressEditDVO,
        locationPermissionGranted: Boolean
    ): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            // A user who is not authorized gets no server-side address; the form is only kept as
            // the session address.
            if (!getUserUseCase().isAuthorized()) {
                setSessionAddress(address)
                return@launch
            }
            val params = CreateAddressUseCase.Params(
                fields = AddressFields.create(
                    address
                )
            )
            // On success the event is logged first, then the session save starts in its own
            // coroutine; on failure the saving flag is cleared so the user can retry.
            createAddressUseCase(
                params = params
            ).fold(
                onSuccess = {
                    AddressLogger.logCreateAddressEvent(
                        AddressLogsParams(
                            source = args.source,
                            isAuthorized = getUserUseCase().isAuthorized(),
                            isAllowGeo = locationPermissionGranted,
                            addressMode = args.addressMode
                        )
                    )
                    setSessionAddress(address)
                },
                onFailure = {
                    _uiState.emit(getCurrentUiData().copy(isAddressSaving = false))
                    _uiEffect.emit(AddressEditIntents.Effect.ErrorSnackbarEffect(it))
                }
            )
        }
    }

    private fun editAndSetAddress(
        address: AddressEditDVO, isLocationPermissionGranted: Boolean
    ): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            // The server record to change is picked by the form's addressId, and its fields come
            // from the edited form.
            val params =
                EditAddressUseCase.Params(
                    addressId = address.addressId,
                    fields = AddressFields.create(
                        address
                    ),
                )
            editAddressUseCase(
                params = params
            ).fold(
                onSuccess = {
                    AddressLogger.logEditAddressEvent(
                        AddressLogsParams(
                            source = args.source,
                            isAuthorized = getUserUseCase().isAuthorized(),
                            isAllowGeo = isLocationPermissionGranted,
                            addressMode = args.addressMode
                        )
                    )
                    setSessionAddress(address)
                },
                onFailure = {
                    _uiState.emit(getCurrentUiData().copy(isAddressSaving = false))
                    _uiEffect.emit(AddressEditIntents.Effect.ErrorSnackbarEffect(it))
                }
            )
        }
    }

    /**
     * Runs as a separate coroutine in viewModelScope, so the job that called it can finish before
     * this save does. Both create and edit end here, as does deleting the main address.
     */
    private fun setSessionAddress(
        address: AddressEditDVO
    ): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            val params = SaveSessionAddressUseCase.Params(
                fields = AddressFields.create(
                    address
                )
            )
            saveSessionAddressUseCase(
                params = params
            ).fold(
                onSuccess = {
                    _uiState.emit(getCurrentUiData().copy(isAddressDeleting = false, isAddressSaving = false))
                    flowRouter.exit()
                    baseRouter.sendResult(Unit, "onboarding_from_address_result_key")
                },
                onFailure = {
                    _uiState.emit(getCurrentUiData().copy(isAddressSaving = false))
                    _uiEffect.emit(AddressEditIntents.Effect.ErrorSnackbarEffect(it))
                }
            )
        }
    }

    /**
     * Every state update reads this value, copies it and emits the copy, so the fields an update
     * does not name keep their values.
     */
    internal fun getCurrentUiData(): AddressEditDVO {
        return _uiState.value
    }

    /**
     * On success only availableCities changes; on failure the old list stays and an error snackbar
     * is emitted.
     */
    internal fun loadAvailableCities(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            getCityListUseCase().fold(
                onSuccess = { cities ->
                    _uiState.emit(
                        getCurrentUiData().copy(
                            availableCities = cities
                        )
                    )
                },
                onFailure = {
                    _uiEffect.emit(AddressEditIntents.Effect.ErrorSnackbarEffect(it))
                }
            )
        }
    }

    /**
     * Each action runs in its own coroutine in viewModelScope, so several actions can be in flight
     * at once; the caller gets the Job and may ignore it.
     */
    fun dispatch(action: AddressEditIntents.Action): Job =
        viewModelScope.launch(block = AddressEditViewModelDispatchClosure(action, this))

}
