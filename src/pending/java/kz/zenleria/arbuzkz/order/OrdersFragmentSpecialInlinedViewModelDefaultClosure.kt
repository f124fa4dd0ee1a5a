/*
 * Returns the same fragment it was constructed with on every call.
 */
package kz.zenleria.arbuzkz.order

import androidx.fragment.app.Fragment

class OrdersFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
