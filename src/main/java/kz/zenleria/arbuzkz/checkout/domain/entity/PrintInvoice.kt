/*
 * Holds a labelled boolean that travels through an Android Parcel; writeToParcel and CREATOR must
 * keep the same order, the label string first and then the flag as an int.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PrintInvoice(
    val label: String,
    val value: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrintInvoice> = object : Parcelable.Creator<PrintInvoice> {

            // Any nonzero int reads back as true, and a null label string throws here.
            override fun createFromParcel(parcel: Parcel): PrintInvoice =
                PrintInvoice(parcel.readString()!!, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<PrintInvoice?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(label)
            writeInt(if (value) 1 else 0)
        }
    }
}
