/*
 * Wraps one fragment as a zero-argument function that hands back that same fragment on every call.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CheckoutPaymentMethodsFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Lambda<Fragment>(0),
    () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
