/*
 * Converts addresses and cities between protobuf messages, domain models and API responses, using
 * extension functions that callers reach inside with(AddressProtoMapper). Reading a proto uses
 * StoreMapper for the geopoint and the city. Each toProto function fills a generated builder, and
 * most nullable strings get an empty-string fallback because protobuf builder setters do not
 * accept null.
 */
package kz.zenleria.arbuzkz.address.data.mapper

import kz.zenleria.arbuzkz.AddressProto
import kz.zenleria.arbuzkz.CityProto
import kz.zenleria.arbuzkz.address.data.model.response.ApiAddress
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.common.data.ApiCity
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.domain.entity.Mapper
import kz.zenleria.arbuzkz.store.data.StoreMapper
import unnamed.orFalse

object AddressProtoMapper {

    /**
     * Copies each field one to one, except cityId, which is taken from the id of the nested city
     * message.
     */
    fun AddressProto.map() =
        Address(
            id = id,
            hash = hash,
            name = name,
            cityId = city.id,
            street = street,
            house = house,
            floor = floor,
            entrance = entrance,
            addressLine2 = addressLine2,
            zipCode = zipCode,
            apartment = apartment,
            geopoint = with(StoreMapper) { geopoint.map() },
            isMain = isMain,
            city = with(StoreMapper) { city.map() },
            storeId = storeId,
            comment = comment,
            isDetailsShown = isDetailsShown
        )

    /**
     * The geopoint goes through Mapper and the city through City.toProto below, so the nested
     * messages are built before this message.
     */
    fun Address.toProto() = AddressProto.newBuilder()
        .setId(id)
        .setHash(hash)
        .setName(name ?: "")
        .setStreet(street ?: "")
        .setHouse(house ?: "")
        .setFloor(floor ?: "")
        .setAddressLine2(addressLine2 ?: "")
        .setZipCode(zipCode)
        .setApartment(apartment ?: "")
        .setGeopoint(with(Mapper) { this@toProto.geopoint.toProto() })
        .setIsMain(isMain)
        .setCity(this.city.toProto())
        .setEntrance(entrance ?: "")
        .setStoreId(storeId)
        .setComment(comment ?: "")
        .setIsDetailsShown(isDetailsShown)
        .build()

    /**
     * Builds a CityProto whose geocenter is converted by Mapper's GeoLocation conversion.
     */
    fun City.toProto() = CityProto.newBuilder()
        .setId(id)
        .setName(name)
        .setGeocenter(with(Mapper) { this@toProto.geocenter.toProto() })
        .build()

    /**
     * Serializes an API response straight to proto without building an Address first. postCode
     * fills zipCode, addressLine fills addressLine2, and the raw geopoint is wrapped by
     * GeoLocation.create before conversion.
     */
    fun ApiAddress.toProto() = AddressProto.newBuilder()
        .setId(id)
        .setHash(hash)
        .setName(name ?: "")
        .setStreet(street ?: "")
        .setHouse(house ?: "")
        .setFloor(floor ?: "")
        .setAddressLine2(addressLine ?: "")
        .setZipCode(postCode ?: "")
        .setApartment(apartment ?: "")
        .setGeopoint(with(Mapper) { GeoLocation.create(geopoint).toProto() })
        .setIsMain(isMain)
        .setCity(city.toProto())
        .setEntrance(entrance ?: "")
        .setStoreId(storeId ?: "")
        .setComment(comment ?: "")
        .setIsDetailsShown(isDetailsShown.orFalse())
        .build()

    /**
     * Works like City.toProto but starts from the API city, whose raw geocenter is first wrapped
     * by GeoLocation.create.
     */
    fun ApiCity.toProto() = CityProto.newBuilder()
        .setId(id)
        .setName(name)
        .setGeocenter(with(Mapper) { GeoLocation.create(geocenter).toProto() })
        .build()


}
