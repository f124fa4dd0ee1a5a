package kz.zenleria.arbuzkz.session.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

/**
 * Address model for application.
 *
 * @property cityId id of city.
 * @property apartment apartment number.
 * @property floor floor of address.
 * @property entrance entrance number.
 * @property geopoint lat and long address.
 * @property hash hash of address.
 * @property storeId store id.
 * @property street street of address.
 * @property house house number.
 * @property addressLine2 complementary address line.
 * @property zipCode zip code.
 */
data class MetaAddress(
    val cityId: String,
    val hash: String,
    val street: String?,
    val house: String?,
    val addressLine2: String?,
    val zipCode: String,
    val apartment: String?,
    val floor: String?,
    val entrance: String?,
    val geopoint: GeoLocation,
    val name: String?,
    val storeId: String,
    val comment: String?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * A parcel holds no field names, only order. This sequence must match createFromParcel
     * exactly, or every later value shifts into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityId)
        dest.writeString(hash)
        dest.writeString(street)
        dest.writeString(house)
        dest.writeString(addressLine2)
        dest.writeString(zipCode)
        dest.writeString(apartment)
        dest.writeString(floor)
        dest.writeString(entrance)
        // geopoint is written inline with no null marker, so it must be read back with
        // GeoLocation.CREATOR at this same position.
        geopoint.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(storeId)
        dest.writeString(comment)
    }

    companion object {
        /** Custom parcelable */
        @JvmField
        val CREATOR: Parcelable.Creator<MetaAddress> = object : Parcelable.Creator<MetaAddress> {
            // !! matches the four non-null properties. If a read misaligns and yields null, it
            // throws NullPointerException here.
            override fun createFromParcel(`in`: Parcel) = MetaAddress(
                cityId = `in`.readString()!!,
                hash = `in`.readString()!!,
                street = `in`.readString(),
                house = `in`.readString(),
                addressLine2 = `in`.readString(),
                zipCode = `in`.readString()!!,
                apartment = `in`.readString(),
                floor = `in`.readString(),
                entrance = `in`.readString(),
                geopoint = GeoLocation.CREATOR.createFromParcel(`in`),
                name = `in`.readString(),
                storeId = `in`.readString()!!,
                comment = `in`.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<MetaAddress>(size)
        }
    }
}
