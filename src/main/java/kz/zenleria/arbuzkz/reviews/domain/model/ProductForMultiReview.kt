/*
 * Carries one product's id, optional image and title across Android Parcels by writing the three
 * strings in declaration order, and Creator reads them back in that same order.
 */
package kz.zenleria.arbuzkz.reviews.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductForMultiReview(
    val productId: String,
    val productImage: String?,
    val productTitle: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productImage)
        dest.writeString(productTitle)
    }

    class Creator : Parcelable.Creator<ProductForMultiReview> {
        /**
         * The !! on id and title throws if the parcel holds null in those slots; only the image
         * may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = ProductForMultiReview(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ProductForMultiReview?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductForMultiReview> = Creator()
    }
}
