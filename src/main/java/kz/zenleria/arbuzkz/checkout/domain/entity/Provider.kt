/*
 * Lists payment providers, maps server strings to them, and carries one through a Parcel by its
 * enum name.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class Provider : Parcelable {
    Internal,
    Web,
    QuasaVia,
    PayBox,
    FreedomSuperApp;

    companion object {
        fun create(provider: String): Provider {
            // Matching is exact and case-sensitive, so any unmatched string, such as "PayBox",
            // falls back to Web.
            return when (provider) {
                "payBox" -> PayBox
                "quasaVia" -> QuasaVia
                "internal" -> Internal
                "freedomSuperApp" -> FreedomSuperApp
                else -> Web
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = object : Parcelable.Creator<Provider> {
            // Reads the name written by writeToParcel; Enum.valueOf throws on any name outside
            // this enum.
            override fun createFromParcel(parcel: Parcel): Provider =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<Provider?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
