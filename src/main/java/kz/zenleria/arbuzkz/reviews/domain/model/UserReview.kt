/*
 * Holds one product review and parcels it by hand so it can be passed in a Bundle or Intent. The
 * secondary constructor and writeToParcel must stay in step: the same nine fields in the same
 * order, with the nested UserReviewData written and read in place between rating and reviewText.
 */
package kz.zenleria.arbuzkz.reviews.domain.model

import android.os.Parcel
import android.os.Parcelable

const val DEFAULT_RATING = 5

data class UserReview(
    val reviewId: String,
    val updatedAt: String,
    val rating: Int,
    val user: UserReviewData,
    val reviewText: String?,
    val images: List<String>?,
    val disclaimerText: String? = null,
    val zenleriaRespondText: String? = null,
    val zenleriaRespondIcon: String? = null
) : Parcelable {
    /**
     * The first two reads are asserted non-null, so a parcel holding null there throws. The user
     * is read in place through its creator with no class marker, which matches the in-place write.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        UserReviewData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(reviewId)
        writeString(updatedAt)
        writeInt(rating)
        user.writeToParcel(this, flags)
        writeString(reviewText)
        // A null list is written with a negative length, and createStringArrayList turns that back
        // into null.
        writeStringList(images)
        writeString(disclaimerText)
        writeString(zenleriaRespondText)
        writeString(zenleriaRespondIcon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserReview> {
        override fun createFromParcel(parcel: Parcel): UserReview = UserReview(parcel)

        override fun newArray(size: Int): Array<UserReview?> = arrayOfNulls(size)
    }
}
