/*
 * Reads the fragment's arguments bundle, takes the Parcelable stored under the fragment's class
 * name and returns it as CheckoutPaymentMethodsFragment.Args.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

class CheckoutPaymentMethodsFragmentSpecialInlinedGetFragmentArgsClosure(
    private val fragment: Fragment
) : () -> CheckoutPaymentMethodsFragment.Args {
    override fun invoke(): CheckoutPaymentMethodsFragment.Args {
        val bundle = fragment.requireArguments()
        val key = fragment.javaClass.name
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
        // A missing key or a value of another type yields null here, which becomes an
        // IllegalStateException.
        return parcelable as? CheckoutPaymentMethodsFragment.Args
            ?: throw IllegalStateException("$fragment has null arguments")
    }
}
