/*
 * Wraps a merchant identifier string as a Parcelable value with data-class equality.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantId(val value: String) : Parcelable
