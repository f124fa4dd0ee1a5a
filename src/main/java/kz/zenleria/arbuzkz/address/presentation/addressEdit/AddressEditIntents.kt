/*
 * Declares the closed set of inputs (Action) and one-off outputs (Effect) for address editing,
 * covering map, city, location permission, geocoding, save and delete events. No logic lives here.
 * Each event is its own object or data class, so the receiver can tell them apart by type and read
 * their fields.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.presentation.model.AddressEditDVO
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

interface AddressEditIntents {
    /**
     * Because Action is sealed, a new subtype breaks every exhaustive `when` over Action until
     * that branch is added.
     */
    sealed interface Action {
        data object OnMapReady : Action
        data object OnStreetHouseClick : Action

        data object OnCloseClicked : Action
        data class OnDeleteClicked(val address: Address) : Action

        data class OnSelectCity(val selectedCity: City) : Action

        /**
         * The permission flag travels with the save request, so the handler gets permission state
         * and the edited data together.
         */
        data class OnSaveAddressClick(
            val address: AddressEditDVO,
            val isLocationPermissionGranted: Boolean
        ) : Action

        data class OnLocationPermissionGranted(
            val source: AddressSource
        ) : Action

        data object OnLocationClicked : Action
        data class OnLocationPermissionDenied(
            val source: AddressSource
        ) : Action

        data class OnGeocodeFailed(
            val isLocationPermissionGranted: Boolean
        ) : Action

        /**
         * The location is nullable, so the receiver must handle the case where no location is
         * available.
         */
        data class OnCurrentLocationReceived(val geoLocation: GeoLocation?) : Action
        data class OnLocationGeocoded(val geoAddress: GeoAddress) : Action
        data object OnMapMoving : Action

        data object ClearEffect : Action
    }

    sealed interface Effect {
        /**
         * The Throwable itself is carried, so the receiver can inspect the cause.
         */
        data class ErrorSnackbarEffect(
            val cause: Throwable
        ) : Effect

        data object GeocodeFailedSnackbar : Effect

        data object SuccessfullyDeletedSnackbar : Effect

        data object RequestLocationPermissions : Effect

        data object Idle : Effect
    }
}
