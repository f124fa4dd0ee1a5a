/*
 * Returns the captured fragment unchanged on every call, for use where a producer function is
 * expected.
 */
package kz.zenleria.arbuzkz.store.presentation

import androidx.fragment.app.Fragment

class StorePickerSheetSpecialInlinedViewModelDefaultClosure(
    internal val owner: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = owner

}
