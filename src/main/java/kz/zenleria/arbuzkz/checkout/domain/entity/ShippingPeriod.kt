/*
 * Models one delivery slot with its id, title, price, optional subtitle, time and type, and two
 * express flags, and makes it parcelable. ShippingDate writes its periods through writeToParcel
 * here and reads them through CREATOR. Fields are written and read in one fixed order, so any
 * added field must go into both methods at the same position.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ShippingPeriod(
    val id: String,
    val title: String,
    val isActive: Boolean,
    val price: Double,
    val subTitle: String?,
    val time: String?,
    val type: String?,
    val isExpress: Boolean = false,
    val isExpressActive: Boolean = false
) : Parcelable {
    /**
     * Only id and title are forced non-null, so the three optional strings may come back null. The
     * express flags default to false only in the primary constructor; here both are always read
     * from the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeDouble(price)
        parcel.writeString(subTitle)
        parcel.writeString(time)
        parcel.writeString(type)
        parcel.writeInt(if (isExpress) 1 else 0)
        parcel.writeInt(if (isExpressActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Uses blank strings rather than null for the optional fields, with a zero price and every
         * flag false.
         */
        val empty = ShippingPeriod(
            "",
            "",
            false,
            0.0,
            "",
            "",
            "",
            false,
            false
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingPeriod> {
            override fun createFromParcel(parcel: Parcel): ShippingPeriod {
                return ShippingPeriod(parcel)
            }

            override fun newArray(size: Int): Array<ShippingPeriod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
