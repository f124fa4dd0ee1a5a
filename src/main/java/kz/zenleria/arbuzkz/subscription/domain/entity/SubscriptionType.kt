/*
 * A Parcelable enum of subscription kinds, read from strings without regard to case.
 */
package kz.zenleria.arbuzkz.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SubscriptionType : Parcelable {
    /**
     * Regular also serves as the fallback in create.
     */
    Regular, Friends;

    companion object {
        /** Reads the server key or the proto name ("friends", "regular"); anything else is Regular. */
        fun create(value: String): SubscriptionType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Regular
    }
}
