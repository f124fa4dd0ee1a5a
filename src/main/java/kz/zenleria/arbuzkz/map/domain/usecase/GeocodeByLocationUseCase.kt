/*
 * Builds a reverse-geocoding request. It rounds both coordinates to five decimals, joins them into
 * a comma-separated string, and passes that with the store id to
 * GeoRepository.getAddressByLocation.
 */
package kz.zenleria.arbuzkz.map.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode

import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.domain.repository.GeoRepository

class GeocodeByLocationUseCase(
    private val repository: GeoRepository,
) {
    data class Params(
        val location: GeoLocation,
        val storeId: String
    )

    suspend operator fun invoke(
        params: Params
    ): Result<GeoAddress> {
        /**
         * Rounds via the decimal string with RoundingMode.UP, which moves away from zero, so
         * 43.238949 becomes 43.23895. The local names are swapped: this one holds lat.
         */
        val longitude = BigDecimal(params.location.lat.toString()).setScale(5, RoundingMode.UP)
            .toDouble()
        val latitude = BigDecimal(params.location.lng.toString()).setScale(5, RoundingMode.UP)
            .toDouble()
        /**
         * Gives lng then lat, for example "76.88971,43.23895", which is the order
         * GeoLocation.create(String) parses.
         */
        val location = "$latitude,$longitude"
        return repository.getAddressByLocation(location, params.storeId)
    }
}
