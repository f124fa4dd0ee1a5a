/*
 * Holds a named place (optional description, coordinates and city id) and writes it to an Android
 * Parcel and reads it back, so it can pass between components.
 */
package kz.zenleria.arbuzkz.map.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class GeoAddress(
    val name: String,
    val description: String?,
    val location: GeoLocation,
    val cityId: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoAddress> =
            object : Parcelable.Creator<GeoAddress> {
                override fun createFromParcel(source: Parcel): GeoAddress {
                    // Reads fields in the same order writeToParcel writes them: name, description,
                    // the nested location's two doubles, then cityId. Changing the order on only
                    // one side would misread the parcel. The `!!` throws if name or cityId comes
                    // back null.
                    return GeoAddress(
                        source.readString()!!,
                        source.readString(),
                        GeoLocation.CREATOR.createFromParcel(source),
                        source.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<GeoAddress?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        location.writeToParcel(dest, flags)
        dest.writeString(cityId)
    }
}
