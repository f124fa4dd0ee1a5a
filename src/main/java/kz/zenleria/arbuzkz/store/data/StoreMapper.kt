/*
 * Converts protobuf messages for a store, its city, geolocation, currency and delivery slot into
 * domain entities. Each converter is an extension function named map on its proto type, and Kotlin
 * picks the right one by receiver type, so StoreProto.map can convert its nested fields by calling
 * map on them. Callers must bring these extensions into scope from the object.
 */
package kz.zenleria.arbuzkz.store.data

import java.util.Date

import kz.zenleria.arbuzkz.CityProto
import kz.zenleria.arbuzkz.CurrencyProto
import kz.zenleria.arbuzkz.DeliveryProto
import kz.zenleria.arbuzkz.GeolocationProto
import kz.zenleria.arbuzkz.StoreProto
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.store.domain.entity.Store

object StoreMapper {
    /**
     * Both delivery fields are converted unconditionally, so a nested delivery proto always yields
     * a Delivery.
     */
    fun StoreProto.map(): Store = Store(
        id = id,
        name = name,
        city = city.map(),
        isSelected = isSelected,
        currency = currency.map(),
        nearestDelivery = nearestDelivery.map(),
        friendsDelivery = friendsDelivery.map()
    )

    fun CityProto.map(): City = City(
        id = id,
        name = name,
        geocenter = geocenter.map()
    )

    /**
     * Latitude and longitude are passed by position, so their order must match the GeoLocation
     * constructor.
     */
    fun GeolocationProto.map(): GeoLocation = GeoLocation(
        lat,
        lng
    )

    /**
     * The proto's date value goes straight into the java.util.Date constructor with no parsing.
     */
    fun DeliveryProto.map(): Store.Delivery = Store.Delivery(
        date = Date(date),
        time = time,
        name = name
    )

    /**
     * The proto fields map one to one onto the currency's name, sign, prefix and decimals.
     */
    fun CurrencyProto.map(): Store.Currency = Store.Currency(
        sign = sign,
        name = name,
        prefix = prefix,
        decimals = decimals
    )
}
