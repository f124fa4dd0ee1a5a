/*
 * A Parcelable validation item that writes only its details' name to a parcel; reading it back
 * goes through the shared CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Validation(@JvmField val details: ValidationDetails) : ValidationItem {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(details.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Validation> = ValidationCreator(20)
    }
}
