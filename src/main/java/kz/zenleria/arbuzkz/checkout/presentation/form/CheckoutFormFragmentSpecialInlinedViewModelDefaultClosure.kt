/*
 * Returns the fragment it was built with, unchanged, every time it is invoked.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.fragment.app.Fragment

class CheckoutFormFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Function0<Fragment>
{
    override fun invoke(): Fragment = fragment
}
