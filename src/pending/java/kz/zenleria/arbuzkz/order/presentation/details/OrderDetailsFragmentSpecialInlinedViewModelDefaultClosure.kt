/*
 * A no-argument function that returns the fragment it was constructed with, unchanged.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.fragment.app.Fragment

internal class OrderDetailsFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
