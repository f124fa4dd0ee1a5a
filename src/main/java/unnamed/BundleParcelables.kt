/*
 * Reads a parcelable through the platform's untyped, deprecated Bundle lookup.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

/** `Bundle.getParcelable(key)`. */
object BundleParcelables {
    /**
     * An absent key gives null.
     */
    @Suppress("DEPRECATION")
    fun getParcelable(bundle: Bundle, key: String): Parcelable? = bundle.getParcelable(key)
}
