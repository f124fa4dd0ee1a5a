/*
 * Returns the fragment it was built with on every call, making a producer of that same fragment.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import androidx.fragment.app.Fragment

class CheckoutProcessingFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
