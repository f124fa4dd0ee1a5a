/*
 * A Parcelable plan offer with duration, current, old and monthly prices, a promo flag and badges.
 */
package kz.zenleria.arbuzkz.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionPlan(
    val id: String,
    val name: String,
    val subtitle: String,
    val duration: Int,
    val price: Float,
    val pricePerMonth: Float,
    val oldPrice: Float,
    val promoApplied: Boolean,
    val badges: List<String>,
    val provider: String
) : Parcelable {
    companion object {
        val empty = SubscriptionPlan("", "", "", 0, 0f, 0f, 0f, false, emptyList(), "")
        /**
         * Refers to the same instance as empty, so code may use either name.
         */
        val EMPTY = empty
    }
}
