/*
 * Returns the same fragment it was built with each time it is invoked, with no lookup.
 */
package kz.zenleria.arbuzkz.order.payment.web

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class WebPaymentFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
