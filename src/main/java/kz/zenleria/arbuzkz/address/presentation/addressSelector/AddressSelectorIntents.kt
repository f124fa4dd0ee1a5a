/*
 * Defines the address selector's actions and one-off effects as two sealed interfaces, so a when
 * over either one can cover every case without an else branch.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector

import kz.zenleria.arbuzkz.address.domain.model.Address

interface AddressSelectorIntents {

    sealed interface Action {
        data object OnInit : Action
        data object OnEffectHandled : Action
        data object NavigateBack : Action
        data object OnFriendsBannerClick : Action
        data class OnAddressClick(val address: Address) : Action
        data class OnEditAddressClick(val address: Address) : Action
        data object OnAddNewAddressClick : Action
    }

    sealed interface Effect {
        data object NavigateBack : Effect
        /**
         * Holds the Throwable itself rather than a message string.
         */
        data class ErrorSnackbarEffect(val cause: Throwable) : Effect
        data object Idle : Effect
    }

}
