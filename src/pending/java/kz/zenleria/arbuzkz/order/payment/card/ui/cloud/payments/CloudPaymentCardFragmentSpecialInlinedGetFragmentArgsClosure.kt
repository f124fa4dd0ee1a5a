/*
 * Reads the fragment's Args from its arguments bundle when invoked, and throws if the bundle or a
 * matching entry is missing.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import unnamed.readParcelable

class CloudPaymentCardFragmentSpecialInlinedGetFragmentArgsClosure(private val fragment: Fragment) :
    () -> CloudPaymentCardFragment.Args {

    // The arguments are stored under the fragment's class name.
    override fun invoke(): CloudPaymentCardFragment.Args {
        val bundle = fragment.requireArguments()
        val name = fragment::class.java.name
        // API 33 and above use the typed readParcelable helper; older versions fall back to the
        // deprecated untyped getParcelable.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            readParcelable(bundle, name)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(name)
        }
        // A missing entry and one of the wrong type both become null here, so both end in the same
        // IllegalStateException.
        return parcelable as? CloudPaymentCardFragment.Args
            ?: error("$fragment has null arguments")
    }
}
