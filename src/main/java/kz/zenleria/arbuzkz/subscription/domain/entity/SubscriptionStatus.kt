/*
 * Pairs a parsed status Value with its label and description, and converts between the enum and
 * lowercase strings for analytics and server input.
 */
package kz.zenleria.arbuzkz.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionStatus(
    val value: Value,
    val label: String,
    val description: String
) : Parcelable {

    /** The status as analytics events report it ("active", "grace", ...). */
    val analytics: String get() = value.name.lowercase()

    enum class Value {
        // InActive becomes "inactive" for analytics, and because create ignores case it also reads
        // "INACTIVE".
        Active, InActive, Grace, Suspend, Unknown;

        companion object {
            /** Reads the server value or the stored enum name, ignoring case; anything else is Unknown. */
            fun create(value: String): Value =
                entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Unknown
        }
    }

    companion object {
        val empty = SubscriptionStatus(Value.Unknown, "", "")
    }
}
