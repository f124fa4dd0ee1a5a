package kz.zenleria.arbuzkz.order.presentation.details

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

/**
 * Returns the fragment it was built with, the same instance on every call, and does nothing else.
 */
class OrderDetailsPaymentBottomSheetSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
