/*
 * Wraps a fragment in a zero-argument function that returns that same fragment on every call.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class OrderRateCommentsFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Lambda(0),
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment;
    }
}
