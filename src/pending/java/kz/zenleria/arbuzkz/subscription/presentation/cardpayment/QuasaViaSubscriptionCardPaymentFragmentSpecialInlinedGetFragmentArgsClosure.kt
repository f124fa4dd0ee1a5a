/*
 * Function object that reads QuasaViaSubscriptionCardPaymentFragment.Args from the wrapped
 * fragment's arguments bundle, keyed by the fragment's class name. It uses the typed getParcelable
 * on API 33 and later and the deprecated form below that. Each invoke reads the bundle again, and
 * a missing or wrongly typed entry throws an IllegalStateException that names the fragment.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardpayment

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

class QuasaViaSubscriptionCardPaymentFragmentSpecialInlinedGetFragmentArgsClosure(private val fragment: Fragment) :
    () -> QuasaViaSubscriptionCardPaymentFragment.Args {
    override fun invoke(): QuasaViaSubscriptionCardPaymentFragment.Args {
        val args = fragment.requireArguments()
        // Arguments are stored under the fragment's class name
        val key = fragment::class.java.name
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(key, QuasaViaSubscriptionCardPaymentFragment.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(key)
        }
        return parcelable as? QuasaViaSubscriptionCardPaymentFragment.Args
            ?: throw IllegalStateException("$fragment has null arguments")
    }
}
