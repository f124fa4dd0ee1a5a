package kz.zenleria.arbuzkz.order.payment.card.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where PayBox takes the user to pay, and the two addresses it returns to. */
@Parcelize
data class PayBoxUrl(
    val redirectUrl: String,
    val success: String,
    val failure: String
) : Parcelable {
    /** The address PayBox returns to after a successful payment or card binding. */
    val successUrl: String get() = success

    /** The address PayBox returns to after a failed payment. */
    val failureUrl: String get() = failure
}
