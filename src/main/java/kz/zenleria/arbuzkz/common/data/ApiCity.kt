/*
 * Holds a city as read from JSON; map builds the domain City, passing the geocenter text to
 * GeoLocation.create.
 */
package kz.zenleria.arbuzkz.common.data

import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCity(
	val id: String,
	val name: String,
	val geocenter: String,
) {
	fun map(): City {
		return City(id, name, GeoLocation.create(geocenter))
	}
}
