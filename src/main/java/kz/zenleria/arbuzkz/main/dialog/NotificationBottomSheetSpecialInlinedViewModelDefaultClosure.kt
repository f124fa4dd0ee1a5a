/*
 * Returns the wrapped fragment unchanged, serving as a producer for that fragment.
 */
package kz.zenleria.arbuzkz.main.dialog

import androidx.fragment.app.Fragment

class NotificationBottomSheetSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {

    final override fun invoke(): Fragment {
        return this.fragment
    }
}
