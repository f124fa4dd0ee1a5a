/*
 * Holds one replacement choice (label, description, integer value and selection flag) and flattens
 * it into an Android Parcel. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, or every later field is misread.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ReplacementOption(
        val label: String,
        val description: String,
        val value: Int,
        val isSelected: Boolean
) : Parcelable {
    /**
     * Both strings are asserted non-null, so a parcel that holds null in either slot throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeInt(value)
        // Booleans travel as the ints 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val empty =
                ReplacementOption("", "", 0, false)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplacementOption> {
            override fun createFromParcel(parcel: Parcel): ReplacementOption {
                return ReplacementOption(parcel)
            }

            override fun newArray(size: Int): Array<ReplacementOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
