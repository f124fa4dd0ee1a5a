/*
 * Reads one parcelable from a Bundle through AndroidX's version-aware BundleCompat.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

/** The parcelable under [key] in [bundle] (two-argument form of `androidx.core.os.BundleCompat.getParcelable`). */
object BundleCompat {
    /**
     * Asking for Parcelable itself lets any stored parcelable match; an absent key gives null.
     */
    fun getParcelable(bundle: Bundle, key: String): Parcelable? =
        androidx.core.os.BundleCompat.getParcelable(bundle, key, Parcelable::class.java)
}
