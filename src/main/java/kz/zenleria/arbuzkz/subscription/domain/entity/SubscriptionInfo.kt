/*
 * A Parcelable data class, so it can travel in a Bundle and is compared field by field.
 */
package kz.zenleria.arbuzkz.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The chosen plan of a subscription being paid for, carried to the payment sheet. */
@Parcelize
data class SubscriptionInfo(
    val subscriptionId: String,
    val paymentId: String,
    val name: String,
    val duration: Int,
    val price: Float,
    val additionalInfo: String,
    val promocode: String
) : Parcelable {
    companion object {
        /**
         * A placeholder whose strings are all blank and whose duration and price are zero.
         */
        val empty = SubscriptionInfo("", "", "", 0, 0f, "", "")
    }
}
