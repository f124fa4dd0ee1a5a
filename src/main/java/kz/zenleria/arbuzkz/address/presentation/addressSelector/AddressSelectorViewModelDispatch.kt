/*
 * Routes each address-selector action to a view-model handler, a navigation call, a log entry or
 * an effect reset. Because it is a suspend extension on the view model, it can call suspending
 * members, such as the effect flow's emit, from the caller's coroutine.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector

import kz.zenleria.arbuzkz.address.presentation.utils.AddressLogger
import kz.zenleria.arbuzkz.address.presentation.utils.AddressLogsParams

internal suspend fun AddressSelectorViewModel.dispatchAction(action: AddressSelectorIntents.Action) =
    when (action) {
        is AddressSelectorIntents.Action.OnAddressClick -> onAddressClick(address = action.address)
        is AddressSelectorIntents.Action.OnEditAddressClick -> onEditAddressClick(address = action.address)
        // On init, it logs the screen opening with the source from the screen arguments and the
        // user's current address count, read from the user use case at dispatch time.
        AddressSelectorIntents.Action.OnInit -> AddressLogger.logAddressSelectorScreenInit(
            logs = AddressLogsParams(
                source = args.addressSource,
                numberAddressesAvailable = getUserUseCase().addressesCount,
            )
        )

        AddressSelectorIntents.Action.NavigateBack -> router.navigateBack()
        AddressSelectorIntents.Action.OnAddNewAddressClick -> onAddNewAddressClick()
        // Once the screen reports that it handled the last effect, the effect is replaced with
        // Idle.
        AddressSelectorIntents.Action.OnEffectHandled -> _uiEffect.emit(AddressSelectorIntents.Effect.Idle)
        AddressSelectorIntents.Action.OnFriendsBannerClick -> onFriendsBannerClick()
    }
