package kz.zenleria.arbuzkz.order.list

/**
 * Returns the captured fragment as the view model store owner.
 **/
class OrdersFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: androidx.fragment.app.Fragment
) : kotlin.Function0<androidx.fragment.app.Fragment> {
    /**
     * The fragment itself owns the view model store, so the view model lives as long as this
     * fragment.
     */
    override fun invoke(): androidx.fragment.app.Fragment = fragment
}
