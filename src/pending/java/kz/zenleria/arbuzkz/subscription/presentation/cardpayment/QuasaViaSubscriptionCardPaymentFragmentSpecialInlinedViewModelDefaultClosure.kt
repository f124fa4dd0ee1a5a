/*
 * Function object that returns the fragment it was built with each time it is invoked.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardpayment

import androidx.fragment.app.Fragment

class QuasaViaSubscriptionCardPaymentFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
