/*
 * Defines the contract between the map picker screen and its view model: State values report
 * reverse-geocoding progress and results, and Action values are what the screen sends in.
 */
package kz.zenleria.arbuzkz.map.presentation

import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

interface AddressMapIntents {
    sealed interface State {
        data object Idle : State
        data class LocationGeocoded(val geoAddress: GeoAddress) : State
        data object GeocodeStarted : State
        data object GeocodeFailed : State
    }

    sealed interface Action {
        data class GeocodeLocation(val location: GeoLocation) : Action
        data object ClearEffect : Action
    }
}
