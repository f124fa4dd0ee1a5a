/*
 * Carries the title, subtitle and link text of a cashback notification so it can be passed through
 * an Android Parcel.
 */
package kz.zenleria.arbuzkz.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class FreedomCashbackNotification(
    val title: String,
    val subtitle: String,
    val link: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreedomCashbackNotification> = Creator()
    }

    class Creator : Parcelable.Creator<FreedomCashbackNotification> {
        /**
         * Reads the three strings in the order writeToParcel writes them, and assumes none is
         * null.
         */
        override fun createFromParcel(parcel: Parcel) =
            FreedomCashbackNotification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<FreedomCashbackNotification?>(size)
    }

    override fun describeContents() = 0

    /**
     * The write order must stay title, subtitle, link to match Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(link)
    }
}
