/*
 * Turns an API geo-address into a domain GeoAddress, or gives null when the response lacks a city
 * id or a geopoint.
 */
package kz.zenleria.arbuzkz.address.data.mapper

import kz.zenleria.arbuzkz.address.data.model.response.ApiGeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import unnamed.DataMapper

object GeoAddressMapper : DataMapper<ApiGeoAddress, GeoAddress?> {
    override fun map(source: ApiGeoAddress): GeoAddress? {
        val cityId = source.cityId
        val location = source.geopoint?.let { geopoint -> GeoLocation.create(geopoint) }
        // Both values must be present. For example, a response with a geopoint but a null cityId
        // yields null instead of a partial object.
        return if (cityId != null && location != null) {
            GeoAddress(source.name, source.description, location, cityId)
        } else {
            null
        }
    }
}
