/*
 * Holds the referral texts and amounts in domain form, and @Parcelize lets them travel in a Bundle
 * or Intent.
 */
package kz.zenleria.arbuzkz.profile.referral.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Referral(
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val bonusAmount: Int,
    val discountAmount: Int
) : Parcelable {

    companion object {
        /**
         * A shared default instance with empty texts and zero amounts.
         */
        val empty = Referral(
            title = "",
            subtitle = "",
            buttonText = "",
            bonusAmount = 0,
            discountAmount = 0
        )
    }
}
