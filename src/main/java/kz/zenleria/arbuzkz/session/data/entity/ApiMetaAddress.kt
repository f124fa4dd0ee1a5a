/*
 * Converts the server's address record into the domain MetaAddress, renaming several fields and
 * turning the geopoint string into a GeoLocation.
 */
package kz.zenleria.arbuzkz.session.data.entity

import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.session.domain.entity.MetaAddress
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiMetaAddress(
    val cityId: String,
    val street: String?,
    val hash: String,
    val house: String?,
    val apartment: String?,
    val addressLine: String?,
    val postCode: String?,
    val floor: String?,
    val entrance: String?,
    val doorphone: String?,
    val geopoint: String,
    val fullAddress: String?,
    val storeId: String? = null,
    val comment: String?
) {
    /**
     * postCode and storeId become non-null through orEmpty, while the other optional fields pass
     * through as nullable; addressLine feeds addressLine2 and fullAddress feeds name.
     */
    fun map(): MetaAddress = MetaAddress(
        cityId = cityId,
        hash = hash,
        street = street,
        house = house,
        addressLine2 = addressLine,
        zipCode = postCode.orEmpty(),
        apartment = apartment,
        geopoint = GeoLocation.create(geopoint),
        floor = floor,
        entrance = entrance,
        name = fullAddress,
        storeId = storeId.orEmpty(),
        comment = comment,
    )
}
