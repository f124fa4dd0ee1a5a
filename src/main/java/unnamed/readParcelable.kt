package unnamed

import android.os.Bundle
import android.os.Parcelable

/** The Parcelable stored under [key] (API 33 typed read). */
fun readParcelable(bundle: Bundle, key: String): Parcelable? =
    bundle.getParcelable(key, Parcelable::class.java)
