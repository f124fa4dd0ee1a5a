package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.fragment.app.Fragment
import unnamed.LambdaBase

/**
 * Supplies the fragment itself as the view model store owner.
 */
class OrderRateCommentsFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : LambdaBase(0),
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment;
    }
}
