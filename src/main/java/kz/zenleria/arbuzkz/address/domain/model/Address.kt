/*
 * Address holds an address with its city, store and map point, and implements Parcelable by hand.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, because the
 * parcel stores only values and no keys. Booleans are stored as ints, city is written as a
 * Parcelable, and geopoint is written inline through GeoLocation's own methods.
 */
package kz.zenleria.arbuzkz.address.domain.model

import android.os.Parcel
import android.os.Parcelable
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

data class Address(
    val id: String,
    val hash: String,
    val name: String?,
    val cityId: String,
    val street: String?,
    val house: String?,
    val floor: String?,
    val entrance: String?,
    val addressLine2: String?,
    val zipCode: String = "",
    val apartment: String?,
    var geopoint: GeoLocation,
    val isMain: Boolean = true,
    val city: City,
    val storeId: String,
    val comment: String?,
    val isDetailsShown: Boolean
) : Parcelable {

    /**
     * The order of these writes is the parcel format; any field added or moved must change
     * createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(hash)
        parcel.writeString(name)
        parcel.writeString(cityId)
        parcel.writeString(street)
        parcel.writeString(house)
        parcel.writeString(floor)
        parcel.writeString(entrance)
        parcel.writeString(addressLine2)
        parcel.writeString(zipCode)
        parcel.writeString(apartment)
        // No class information is written here, so the reader must call GeoLocation.CREATOR
        // directly at exactly this point.
        geopoint.writeToParcel(parcel, flags)
        // Booleans are stored as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (isMain) 1 else 0)
        parcel.writeParcelable(city, flags)
        parcel.writeString(storeId)
        parcel.writeString(comment)
        parcel.writeInt(if (isDetailsShown) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Address> {

        /**
         * The arguments follow constructor order, which matches the write order; !! is used only
         * for properties that are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Address = Address(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            GeoLocation.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readParcelable<City>(City::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
