/*
 * Producer that returns the fragment it was built with on every call.
 */
package kz.zenleria.arbuzkz.home.presentation

import androidx.fragment.app.Fragment

class HomeFragmentSpecialInlinedViewModelDefaultClosure3(
    private val owner: Fragment
) : () -> Fragment {

    override operator fun invoke(): Fragment = owner
}
