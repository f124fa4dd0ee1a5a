/*
 * Parcelable wrapper around a single string value, so it can be carried in Android bundles.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Gateway(
    val value: String
) : Parcelable
