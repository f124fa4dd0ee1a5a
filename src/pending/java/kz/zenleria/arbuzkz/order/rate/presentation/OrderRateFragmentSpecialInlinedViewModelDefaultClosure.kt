/*
 * Returns the fragment it was built with, every time it is invoked.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class OrderRateFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
