/*
 * Banner kinds sent through a Parcel by hand. writeToParcel stores the entry name, and CREATOR
 * reads it back with valueOf. Reading a missing or unknown name therefore throws.
 */
package kz.zenleria.arbuzkz.analytics

import android.os.Parcel
import android.os.Parcelable

enum class BannerType : Parcelable {
    BONUSES,
    DELIVERY,
    DISCOUNT;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
    companion object CREATOR : Parcelable.Creator<BannerType> {
        override fun createFromParcel(parcel: Parcel): BannerType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BannerType?> {
            return arrayOfNulls(size)
        }
    }
}
