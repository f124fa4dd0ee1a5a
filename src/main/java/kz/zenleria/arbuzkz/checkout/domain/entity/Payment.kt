/*
 * Holds the details of a started checkout payment and carries them between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, with Provider writing and reading its own data in the second slot.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Payment(
    val type: String,
    val provider: Provider,
    val publicId: String,
    val amount: Double,
    val processUrl: String,
    val successUrl: String,
    val failureUrl: String,
    val freedomSuperAppDeeplink: String,
): Parcelable {
    companion object {
        /**
         * Default value with every string empty, a zero amount and the PayBox provider.
         */
        val empty = Payment("", Provider.PayBox, "", 0.0, "", "", "","")

        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object: Parcelable.Creator<Payment> {
            // Reads fields in the exact order writeToParcel writes them. Each string is forced
            // non-null with !!, so a parcel holding a null in any string slot throws here.
            override fun createFromParcel(parcel: Parcel): Payment = Payment(
                parcel.readString()!!,
                Provider.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // Provider writes itself inline, so Provider.CREATOR must be called at this same position
        // when reading.
        provider.writeToParcel(dest, flags)
        dest.writeString(publicId)
        dest.writeDouble(amount)
        dest.writeString(processUrl)
        dest.writeString(successUrl)
        dest.writeString(failureUrl)
        dest.writeString(freedomSuperAppDeeplink)
    }
}
