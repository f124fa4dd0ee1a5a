/*
 * Function object that returns the fragment it was built with on every call and does nothing else.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class PayBoxPaymentCardFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
