/*
 * Writes a benefit's two strings, then a flagged type label, then a flagged optional location to a
 * Parcel, in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BenefitInfo(
    val name: String?, val code: String?, val type: Int, val location: Location2?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        // Type 0 writes only flag 0; type 2 writes 1 then "Shipping"; any other type outside 0..4
        // throws after flag 1 is already written.
        if (type == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(
                when (type) {
                    1 -> "Pickup"
                    2 -> "Shipping"
                    3 -> "Discount"
                    4 -> "Promocode"
                    else -> throw NullPointerException()
                }
            )
        }
        // Flag 0 marks a null location; flag 1 comes before the location's own fields.
        if (location == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<BenefitInfo> = ParcelCreator(21)
    }
}
