/*
 * Builds the request body for saving an address, from either form fields or a domain Address. Both
 * factories go through the secondary constructor, which converts the GeoLocation to its string
 * form with Mapper. That constructor sets name and comment and leaves house and isMain at their
 * defaults.
 */
package kz.zenleria.arbuzkz.address.data.model.request

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.domain.entity.Mapper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressRequest(
    val street: String,
    val apartment: String?,
    val entrance: String?,
    val floor: String?,
    val cityId: String,
    val geopoint: String,
    val house: String = "",
    val isMain: Boolean = true,
    val name: String = "",
    val comment: String = "",
) {

    /**
     * The name comes from a string template, so a null apartment is written as text: street "Abaya
     * 10" with apartment null gives "Abaya 10, null".
     */
    constructor(
        street: String,
        cityId: String,
        apartment: String?,
        entrance: String?,
        floor: String?,
        geopoint: GeoLocation,
        comment: String,
    ) : this(
        street = street,
        apartment = apartment,
        entrance = entrance,
        floor = floor,
        cityId = cityId,
        geopoint = with(Mapper) { geopoint.toDTO() },
        name = "$street, $apartment",
        comment = comment
    )

    companion object {

        fun createFrom(fields: AddressFields) = AddressRequest(
            street = fields.street,
            cityId = fields.cityId,
            apartment = fields.apartment,
            entrance = fields.entrance,
            floor = fields.floor,
            geopoint = fields.geopoint,
            comment = fields.comment,
        )

        // Address may lack street and comment, so each becomes an empty string because the
        // constructor needs non-null values.
        fun createFrom(address: Address) = AddressRequest(
            street = address.street ?: "",
            cityId = address.cityId,
            apartment = address.apartment,
            entrance = address.entrance,
            floor = address.floor,
            geopoint = address.geopoint,
            comment = address.comment ?: "",
        )
    }

}
