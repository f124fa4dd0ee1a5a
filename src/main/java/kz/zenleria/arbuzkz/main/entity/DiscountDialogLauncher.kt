/*
 * Carries the data needed to open a discount dialog through a Parcel, writing and reading the
 * fields by hand. createFromParcel must read the fields in exactly the order writeToParcel writes
 * them, or every later field is read from the wrong position.
 */
package kz.zenleria.arbuzkz.main.entity

import android.os.Parcel
import android.os.Parcelable
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

data class DiscountDialogLauncher(
    val discount: Discount,
    val source: Source?,
    val isBirthdateToday: Boolean = false,
    val userName: String? = null,
    val referrer: ProductReferrer? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        discount.writeToParcel(parcel, flags)
        // A nullable source is written as a presence flag, either 1 followed by its fields or 0
        // alone, so the reader knows whether to parse a Source.
        if (source != null) {
            parcel.writeInt(1)
            source.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isBirthdateToday) 1 else 0)
        parcel.writeString(userName)
        parcel.writeParcelable(referrer, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountDialogLauncher> {
            override fun createFromParcel(parcel: Parcel): DiscountDialogLauncher {
                // Reads the fields in write order: the discount, the source flag and any source,
                // the birthday int, the name, and then the referrer through this class's class
                // loader.
                return DiscountDialogLauncher(
                    discount = Discount.CREATOR.createFromParcel(parcel),
                    source = if (parcel.readInt() == 0) null
                    else Source.CREATOR.createFromParcel(parcel),
                    isBirthdateToday = parcel.readInt() != 0,
                    userName = parcel.readString(),
                    referrer = parcel.readParcelable(
                        DiscountDialogLauncher::class.java.classLoader
                    ),
                )
            }

            override fun newArray(size: Int): Array<DiscountDialogLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
