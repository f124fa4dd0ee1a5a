/*
 * Holds a saved delivery address in a form the presentation layer can show and pass between
 * Android components as a Parcelable. Two factory functions build it from either a domain Address
 * or a session MetaAddress, turning a null street or house into an empty string. getName and name
 * build display labels from the fields. writeToParcel and the nested Creator must handle the
 * fields in the same order, since each reads what the other writes.
 */
package kz.zenleria.arbuzkz.address.presentation.model

import android.os.Parcel
import android.os.Parcelable

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.common.domain.City
import kotlinx.parcelize.parcelableCreator
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.session.domain.entity.MetaAddress

import unnamed.RateTextKeys
import unnamed.StringProvider
import unnamed.StringResolver

data class AddressDVO(
    val id: String,
    val street: String,
    val hash: String,
    val geopoint: GeoLocation,
    val city: City,
    val isMain: Boolean,
    val house: String,
    val storeId: String,
    val displayName: String?,
    val apartment: String?,
    val entrance: String?,
    val floor: String?,
    val comment: String?,
    val openAddressDetails: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDVO> = Creator()

        /**
         * Copies the domain address field for field: name becomes displayName and isDetailsShown
         * becomes openAddressDetails.
         */
        fun create(address: Address) = AddressDVO(
            id = address.id,
            street = address.street ?: "",
            hash = address.hash,
            geopoint = address.geopoint,
            city = address.city,
            isMain = address.isMain,
            house = address.house ?: "",
            storeId = address.storeId,
            displayName = address.name,
            apartment = address.apartment,
            entrance = address.entrance,
            floor = address.floor,
            comment = address.comment,
            openAddressDetails = address.isDetailsShown
        )

        /**
         * A MetaAddress has no id or full city here, so id is empty, isMain and openAddressDetails
         * are false, and the city gets an empty name at 0.0, 0.0. The empty city name makes name
         * leave off the city suffix.
         */
        fun create(address: MetaAddress) = AddressDVO(
            id = "",
            street = address.street ?: "",
            hash = address.hash,
            geopoint = address.geopoint,
            city = City(address.cityId, "", GeoLocation(0.0, 0.0)),
            isMain = false,
            house = address.house ?: "",
            storeId = address.storeId,
            displayName = address.name,
            apartment = address.apartment,
            entrance = address.entrance,
            floor = address.floor,
            comment = address.comment,
            openAddressDetails = false
        )
    }

    /**
     * displayName wins whenever it is set. Otherwise the label is the street, plus a space and the
     * formatted apartment when apartment is not blank. textProvider must be a StringResolver,
     * because it is cast before use.
     */
    fun getName(textProvider: StringProvider): String {
        return displayName ?: StringBuilder()
            .append(street)
            .run {
                if (!apartment.isNullOrBlank()) {
                    append(" ")
                    append((textProvider as StringResolver).resolve(RateTextKeys.AddressApartmentShortFmt, apartment))
                }
                this
            }.toString()
    }

    val name: String
        get() {
            // For example, street "Abay 10" with city name "Almaty" gives "Abay 10, Almaty", while
            // an empty city name gives just "Abay 10".
            return if (city.name.isEmpty())
                displayName ?: street
            else
                "${displayName ?: street}, ${city.name}"
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints, and geopoint and city write themselves inline. Nullable
     * strings are written as is.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.street)
        dest.writeString(this.hash)
        geopoint.writeToParcel(dest, flags)
        city.writeToParcel(dest, flags)
        dest.writeInt(if (isMain) 1 else 0)
        dest.writeString(this.house)
        dest.writeString(this.storeId)
        dest.writeString(this.displayName)
        dest.writeString(this.apartment)
        dest.writeString(this.entrance)
        dest.writeString(this.floor)
        dest.writeString(this.comment)
        dest.writeInt(if (openAddressDetails) 1 else 0)
    }

    class Creator : Parcelable.Creator<AddressDVO> {
        /**
         * Reads fields in exactly the write order. The non-null string fields use !!, so a null in
         * any of those slots throws.
         */
        override fun createFromParcel(parcel: Parcel): AddressDVO {
            return AddressDVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                GeoLocation.CREATOR.createFromParcel(parcel),
                parcelableCreator<City>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddressDVO?> {
            return arrayOfNulls(size)
        }

    }
}
