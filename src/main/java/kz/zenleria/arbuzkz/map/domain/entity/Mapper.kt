/*
 * Extension helpers that turn a GeoLocation into a "lng, lat" string (with a space after the
 * comma) or into a GeolocationProto message.
 */
package kz.zenleria.arbuzkz.map.domain.entity

import kz.zenleria.arbuzkz.GeolocationProto

object Mapper {
    fun GeoLocation.toDTO() = "${lng}, $lat"
    fun GeoLocation.toProto() = GeolocationProto
        .newBuilder()
        .setLat(lat.toDouble())
        .setLng(lng.toDouble())
        .build()
}
