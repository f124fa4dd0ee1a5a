/*
 * Holds express-delivery flags and a ShippingPeriod as a Parcelable. writeToParcel writes the
 * three booleans as ints 1/0 and then the period. CREATOR reads them back in the same order, so
 * the two must change together.
 */
package kz.zenleria.arbuzkz.session.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod

data class Express(
    val isAvailable: Boolean,
    val isActive: Boolean,
    val isExpressAvailablePolygon: Boolean,
    val period: ShippingPeriod,
) : Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and it is not
     * parcelled; a recreated instance starts at NON_EXPRESS.
     */
    var expressState: ExpressState = ExpressState.NON_EXPRESS

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isExpressAvailablePolygon) 1 else 0)
        period.writeToParcel(dest, flags)
    }

    companion object {
        /** Custom parcelable */
        @JvmField
        val CREATOR: Parcelable.Creator<Express> = object : Parcelable.Creator<Express> {
            override fun createFromParcel(`in`: Parcel) = Express(
                isAvailable = `in`.readInt() != 0,
                isActive = `in`.readInt() != 0,
                isExpressAvailablePolygon = `in`.readInt() != 0,
                period = ShippingPeriod.CREATOR.createFromParcel(`in`),
            )

            override fun newArray(size: Int) = arrayOfNulls<Express>(size)
        }

        /**
         * One shared instance, so setting its expressState changes it for every holder.
         */
        val empty = Express(
            isAvailable = false,
            isActive = false,
            isExpressAvailablePolygon = false,
            period = ShippingPeriod.empty
        )
    }
}
