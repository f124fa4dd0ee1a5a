/*
 * Describes one delivery day: its periods, the raw date string, a Date and an active flag, and
 * parcels the nested periods along with it. Periods go first as a count followed by each period's
 * own fields, read back through ShippingPeriod.CREATOR before the remaining fields, so
 * writeToParcel and the parcel constructor must stay in step.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import unnamed.DateFormatStyle
import unnamed.DateUtils

data class ShippingDate(
        val periods: List<ShippingPeriod>,
        val originalDate: String,
        val date: Date,
        val isActive: Boolean
) : Parcelable {
    /**
     * Compares the raw string, not date, with the current time formatted in YEAR_MONTH_DAY style,
     * so it matches only when originalDate uses that same format.
     */
    fun isToday(): Boolean {
        return originalDate == DateUtils.formatDate(Date(), DateFormatStyle.YEAR_MONTH_DAY)
    }

    // Periods are stored as a count followed by each period's own parcel data
    constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { ShippingPeriod.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(periods.size)
        for (period in periods) {
            period.writeToParcel(parcel, flags)
        }
        parcel.writeString(originalDate)
        // The Date is written as a Serializable and cast back to Date on read.
        parcel.writeSerializable(date)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingDate> {
            override fun createFromParcel(parcel: Parcel): ShippingDate {
                return ShippingDate(parcel)
            }

            override fun newArray(size: Int): Array<ShippingDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
