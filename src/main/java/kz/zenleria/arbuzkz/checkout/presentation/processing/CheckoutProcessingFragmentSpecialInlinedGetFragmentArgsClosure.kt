/*
 * Fetches the Args parcelable stored in the fragment's arguments under its class name, using the
 * typed Bundle lookup on API 33 and later and the untyped one before that.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

// Reads the fragment's Args, stored in its arguments under the fragment's class name.
internal class CheckoutProcessingFragmentSpecialInlinedGetFragmentArgsClosure(private val fragment: Fragment) :
    () -> CheckoutProcessingFragment.Args {
    override fun invoke(): CheckoutProcessingFragment.Args {
        val bundle = fragment.requireArguments()
        val key = fragment.javaClass.name
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Parcelable::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key)
        }

        // A missing key, a null value or a parcelable of another type all become null here and end
        // in IllegalStateException, while requireArguments already throws when there is no bundle.
        val args = parcelable as? CheckoutProcessingFragment.Args
        if (args == null) {
            throw IllegalStateException("$fragment has null arguments")
        } else {
            return args
        }
    }
}
