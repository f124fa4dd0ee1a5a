/*
 * Builds a domain Address from an API address response, turning null text fields into empty
 * strings through orEmpty and passing isDetailsShown through orFalse.
 */
package kz.zenleria.arbuzkz.address.data.mapper

import kz.zenleria.arbuzkz.address.data.model.response.ApiAddress
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import unnamed.DataMapper
import unnamed.orFalse

object AddressMapper : DataMapper<ApiAddress, Address> {
    /**
     * The id, hash, cityId and isMain fields are copied as they are. addressLine becomes
     * addressLine2 and postCode becomes zipCode. The geopoint goes through GeoLocation.create and
     * the city through its own map call.
     */
    override fun map(source: ApiAddress) = Address(
        id = source.id,
        hash = source.hash,
        name = source.name.orEmpty(),
        cityId = source.cityId,
        street = source.street.orEmpty(),
        house = source.house.orEmpty(),
        floor = source.floor.orEmpty(),
        entrance = source.entrance.orEmpty(),
        addressLine2 = source.addressLine.orEmpty(),
        zipCode = source.postCode.orEmpty(),
        apartment = source.apartment.orEmpty(),
        geopoint = GeoLocation.create(source.geopoint),
        isMain = source.isMain,
        city = source.city.map(),
        storeId = source.storeId.orEmpty(),
        comment = source.comment.orEmpty(),
        isDetailsShown = source.isDetailsShown.orFalse()
    )
}
