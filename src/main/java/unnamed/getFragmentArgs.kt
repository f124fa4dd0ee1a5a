/*
 * Reads a fragment's Parcelable args lazily from its arguments bundle.
 */
package unnamed

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The fragment's Args, stored by its screen in the arguments under the fragment's class name:
 * `override val args: Args by getFragmentArgs()`. A missing or wrongly typed entry throws.
 */
inline fun <reified A : Parcelable> Fragment.getFragmentArgs(): Lazy<A> = lazy {
    @Suppress("DEPRECATION")
    val parcelable: Parcelable? = requireArguments().getParcelable(javaClass.name)
    // Because this is lazy, the arguments are read on the first access to args. requireArguments
    // throws if no bundle was set before that access.
    parcelable as? A ?: error("$this has null arguments")
}
