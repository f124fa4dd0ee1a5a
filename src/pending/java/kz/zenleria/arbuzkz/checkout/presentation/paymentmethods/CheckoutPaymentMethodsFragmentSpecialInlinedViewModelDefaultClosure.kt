package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import androidx.fragment.app.Fragment
import unnamed.HT0

class CheckoutPaymentMethodsFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : HT0<Fragment>(0),
    () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
