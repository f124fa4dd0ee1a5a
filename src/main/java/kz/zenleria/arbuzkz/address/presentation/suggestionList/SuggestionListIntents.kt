/*
 * Defines the address search screen's messages as sealed types, so every when over them is checked
 * for completeness. OnCurrentLocationReceived takes a nullable location, so the model must handle
 * a lookup that found none.
 */
package kz.zenleria.arbuzkz.address.presentation.suggestionList

import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

/**
 * Contract between the address search screen and its model: Action carries the user's input in,
 * Effect carries one-shot UI events out.
 */
interface SuggestionListIntents {
    sealed interface Action {
        data class OnQueryChanged(val queryInput: String) : Action
        data class OnSuggestionAddressClick(val address: GeoAddress) : Action
        data object OnCloseClicked : Action
        data class OnCurrentLocationReceived(val geoLocation: GeoLocation?) : Action
        data object OnCurrentLocationClicked : Action
    }

    sealed interface Effect {
        data class ErrorSnackbarEffect(val cause: Throwable) : Effect
        data object RequestLocationPermissions : Effect
    }
}
