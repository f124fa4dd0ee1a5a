/*
 * Holds a delivery date and period in both raw and display form. map reduces it to the API request
 * shape, and the Parcelable implementation lets it pass between Android components. writeToParcel
 * and CREATOR must read and write the four strings in the same order, or the fields would come
 * back swapped.
 */
package kz.zenleria.arbuzkz.order.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kz.zenleria.arbuzkz.order.data.ApiChangedDeliveryDate

data class ChangedDeliveryDate(
    val deliveryDate: String,
    val deliveryPeriod: String,
    val deliveryPeriodId: String,
    val deliveryDateFormatted: String
) : Parcelable {

    /**
     * Only deliveryDate and deliveryPeriodId are sent; deliveryPeriod and deliveryDateFormatted
     * stay on the client.
     */
    fun map(): ApiChangedDeliveryDate {
        return ApiChangedDeliveryDate(
            deliveryDate = deliveryDate,
            deliveryPeriodId = deliveryPeriodId
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDate)
        parcel.writeString(deliveryPeriod)
        parcel.writeString(deliveryPeriodId)
        parcel.writeString(deliveryDateFormatted)
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangedDeliveryDate> {
            override fun createFromParcel(parcel: Parcel): ChangedDeliveryDate {
                // Each !! relies on writeToParcel having written a non-null String at that
                // position.
                return ChangedDeliveryDate(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ChangedDeliveryDate?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Placeholder instance with every field set to an empty string.
         */
        val empty = ChangedDeliveryDate(
            deliveryDate = "",
            deliveryPeriod = "",
            deliveryPeriodId = "",
            deliveryDateFormatted = ""
        )
    }
}
