/*
 * Holds a review's optional rating, its comment and an optional list of image strings, and
 * flattens them into a Parcel. Creator reads the fields back in exactly the order writeToParcel
 * writes them.
 */
package kz.zenleria.arbuzkz.reviews.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductReviewForm(
    val rating: Int?,
    val comment: String,
    val images: List<String>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether a rating follows
        if (rating != null) {
            dest.writeInt(1)
            dest.writeInt(rating)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(comment)
        dest.writeStringList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductReviewForm> {
        /**
         * Reads mirror writeToParcel: a flag of 0 gives a null rating, otherwise the next int is
         * the rating, e.g. ints 1 then 4 decode to rating 4; a null images list is written by
         * writeStringList and read back as null by createStringArrayList.
         */
        override fun createFromParcel(parcel: Parcel): ProductReviewForm {
            return ProductReviewForm(
                rating = if (parcel.readInt() == 0) null else parcel.readInt(),
                comment = parcel.readString()!!,
                images = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ProductReviewForm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductReviewForm> = Creator()
    }
}
