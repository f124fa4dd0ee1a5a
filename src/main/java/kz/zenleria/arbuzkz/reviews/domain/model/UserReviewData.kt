/*
 * Identifies a review's author by id and name and parcels the pair by hand, so that UserReview can
 * write and read it in place inside its own parcel.
 */
package kz.zenleria.arbuzkz.reviews.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UserReviewData(
    val id: String,
    val name: String
) : Parcelable {
    /**
     * Reads id and then name, the order writeToParcel writes them; a null in either slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserReviewData> {
        override fun createFromParcel(parcel: Parcel): UserReviewData = UserReviewData(parcel)

        override fun newArray(size: Int): Array<UserReviewData?> = arrayOfNulls(size)
    }
}
