/*
 * Returns the fragment it was built with, wherever a fragment supplier is needed.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import androidx.fragment.app.Fragment

class ProfileMenuFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
