/*
 * Returns the same fragment on every call, for use where a fragment producer is expected.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import androidx.fragment.app.Fragment

class CloudPaymentCardFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
