/*
 * Reads a Parcelable from a Bundle by key through the untyped getter.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

/** `Bundle.getParcelable(key)` (as `getParcelable`/`s`). */
object ParcelableReader {
    /**
     * The untyped overload is deprecated on newer APIs; an absent key gives null.
     */
    @Suppress("DEPRECATION")
    fun getParcelable(bundle: Bundle, key: String): Parcelable? = bundle.getParcelable(key)
    fun s(bundle: Bundle, key: String): Parcelable? = getParcelable(bundle, key)
}
