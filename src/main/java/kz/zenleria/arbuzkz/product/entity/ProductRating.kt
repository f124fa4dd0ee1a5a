/*
 * Carries a product's rating as two display strings plus an optional numeric average, and moves it
 * through an Android Parcel. The strings are written as nullable strings, while the double gets a
 * 1/0 presence flag before it.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcel
import android.os.Parcelable

data class ProductRating(
    val ratingsAverage: String?,
    val ratingsTotalAmountText: String?,
    val ratingsAverageDouble: Double?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ratingsAverage)
        dest.writeString(ratingsTotalAmountText)
        // Example: 4.5 writes 1 then 4.5; null writes only 0, and the reader then skips
        // readDouble.
        if (ratingsAverageDouble != null) {
            dest.writeInt(1)
            dest.writeDouble(ratingsAverageDouble)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        /**
         * Shared instance with every field null.
         */
        val empty = ProductRating(null, null, null)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductRating> {
            override fun createFromParcel(parcel: Parcel): ProductRating {
                return ProductRating(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null
                )
            }

            override fun newArray(size: Int): Array<ProductRating?> {
                return arrayOfNulls(size)
            }
        }
    }
}
