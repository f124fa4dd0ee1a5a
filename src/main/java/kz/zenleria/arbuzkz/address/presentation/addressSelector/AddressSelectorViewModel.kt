/*
 * Backs the address-selection bottom sheet. On creation it loads three things in parallel: the
 * session address's express flag, the user's nearest delivery period and the saved address list.
 * Each result is merged into one AddressSelectorDVO state flow. Choosing an address saves it as
 * the session address, logs the event and emits a NavigateBack effect. The add, edit and banner
 * handlers step back and open another flow through the router, and load or save failures surface
 * as ErrorSnackbarEffect on the effect flow.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector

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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kz.zenleria.arbuzkz.DeliveryProto
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.address.domain.usecase.FetchAddressesUseCase
import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment
import kz.zenleria.arbuzkz.address.presentation.model.AddressSelectorDVO
import kz.zenleria.arbuzkz.address.presentation.utils.AddressLogger
import kz.zenleria.arbuzkz.address.presentation.utils.AddressLogsParams
import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.arbuzkz.store.data.StoreMapper
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase

import unnamed.Router

class AddressSelectorViewModel(
    internal val args: AddressSelectorBottomSheetFragment.Args,
    internal val router: Router,
    private val getSessionAddress: GetSessionAddressUseCase,
    private val saveSessionAddressUseCase: SaveSessionAddressUseCase,
    private val fetchAddressListUseCase: FetchAddressesUseCase,
    internal val getUserUseCase: GetUserUseCase,
) : ViewModel() {

    /**
     * Starts from AddressSelectorDVO.empty. Every writer uses update, an atomic compare-and-set,
     * so the three loaders started in init each change only their own fields without overwriting
     * one another.
     */
    private val _uiState = MutableStateFlow(AddressSelectorDVO.empty)
    internal val uiState: StateFlow<AddressSelectorDVO> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit waits for current collectors, and an effect
     * emitted while nothing collects is dropped.
     */
    internal val _uiEffect = MutableSharedFlow<AddressSelectorIntents.Effect>()
    internal val uiEffect: SharedFlow<AddressSelectorIntents.Effect> = _uiEffect.asSharedFlow()

    /**
     * The three loads run concurrently and may finish in any order; none waits for another.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) { fetchExpressAvailability() }
        viewModelScope.launch(Dispatchers.IO) { fetchNearestDelivery() }
        viewModelScope.launch(Dispatchers.IO) { fetchAddressList() }
    }

    /**
     * Each action gets its own coroutine in viewModelScope, and the returned Job lets the caller
     * wait for or cancel it.
     */
    fun dispatch(action: AddressSelectorIntents.Action): Job = viewModelScope.launch {
        dispatchAction(action)
    }

    /**
     * Launches a child coroutine on Default and returns at once, so the init coroutine ends before
     * the list arrives. isAddressesLoading stays true from the start of that child until either
     * branch of the result clears it.
     */
    private suspend fun fetchAddressList(): Job = viewModelScope.launch(Dispatchers.Default) {
        _uiState.update { it.copy(isAddressesLoading = true) }
        // On failure isLoading is reset and the error snackbar effect is emitted.
        fetchAddressListUseCase.invoke().fold(
            onSuccess = { addressList ->
                _uiState.update { it.copy(addressList = addressList, isAddressesLoading = false) }
            },
            onFailure = { error ->
                _uiState.update { it.copy(isAddressesLoading = false) }
                _uiEffect.emit(AddressSelectorIntents.Effect.ErrorSnackbarEffect(error))
            }
        )
    }

    /**
     * Only the express field is taken from the session address; on failure express keeps its
     * previous value.
     */
    private suspend fun fetchExpressAvailability() {
        getSessionAddress.invoke().fold(
            onSuccess = { sessionAddress ->
                _uiState.update { it.copy(express = sessionAddress.express) }
            },
            onFailure = { error -> _uiEffect.emit(AddressSelectorIntents.Effect.ErrorSnackbarEffect(error)) }
        )
    }

    /**
     * Reads the nearest delivery of the user's store and converts it from DeliveryProto to
     * Store.Delivery through StoreMapper's map extension. No Result is folded here, so this load
     * has no snackbar branch.
     */
    private suspend fun fetchNearestDelivery() {
        val nearestDelivery: DeliveryProto = getUserUseCase().store.nearestDelivery
        val delivery: Store.Delivery = with(StoreMapper) { nearestDelivery.map() }
        _uiState.update { it.copy(nearestDeliveryPeriod = delivery) }
    }

    /**
     * Returns the current snapshot without waiting for pending loads.
     */
    private fun getCurrentUiData(): AddressSelectorDVO {
        return _uiState.value
    }

    internal suspend fun onAddressClick(address: Address) {
        // isSaving is set to true here and reset by this method only on failure,
        // so after a failed save the screen leaves its loading state.
        _uiState.update { it.copy(isAddressSelectingLoading = true) }
        // On success the loading flag is left true, so progress shows until NavigateBack is
        // handled. The log records the source from args and the address count read from the user
        // after the save.
        saveSessionAddressUseCase.invoke(
            SaveSessionAddressUseCase.Params(AddressFields.create(address))
        ).fold(
            onSuccess = {
                AddressLogger.logSetAddressEvent(
                    AddressLogsParams(
                        source = args.addressSource,
                        numberAddressesAvailable = getUserUseCase().addressesCount
                    )
                )
                _uiEffect.emit(AddressSelectorIntents.Effect.NavigateBack)
            },
            onFailure = { error ->
                _uiState.update { it.copy(isAddressSelectingLoading = false) }
                _uiEffect.emit(AddressSelectorIntents.Effect.ErrorSnackbarEffect(error))
            }
        )
    }

    internal fun onAddNewAddressClick() {
        // back() is called before navigateTo(), and the edit flow opens in Add.Detailed mode with
        // the same address source.
        router.back()
        router.navigateTo(
            AddressScreens.AddressEditScreenFlowScreen(
                AddressEditFlowFragment.Args(
                    args.addressSource,
                    AddressMode.Add.Detailed
                )
            )
        )
    }

    /**
     * Same order as adding a new address, but the mode carries the tapped address for editing.
     */
    internal fun onEditAddressClick(address: Address) {
        router.back()
        router.navigateTo(
            AddressScreens.AddressEditScreenFlowScreen(
                AddressEditFlowFragment.Args(
                    args.addressSource,
                    AddressMode.Edit(address)
                )
            )
        )
    }

    /**
     * Opens the subscription flow with SelectAddressPage as its analytics source.
     */
    internal fun onFriendsBannerClick() {
        router.back()
        router.navigateTo(
            SubscriptionScreens.SubscriptionFlowScreen(
                SubscriptionFlowFragment.Args(Source.SelectAddressPage)
            )
        )
    }
}
