/*
 * AddressFields is a copy of an Address's editable fields in which every field is non-null. create
 * turns a null street, apartment, entrance, floor or comment into an empty string, and copies
 * geopoint and cityId unchanged.
 */
package kz.zenleria.arbuzkz.address.domain.model

import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

data class AddressFields(
    val street: String,
    val geopoint: GeoLocation,
    val cityId: String,
    val apartment: String,
    val entrance: String,
    val floor: String,
    val comment: String
) {

    companion object {

        fun create(address: Address): AddressFields =
            AddressFields(
                address.street.orEmpty(),
                address.geopoint,
                address.cityId,
                address.apartment.orEmpty(),
                address.entrance.orEmpty(),
                address.floor.orEmpty(),
                address.comment.orEmpty()
            )
    }
}
