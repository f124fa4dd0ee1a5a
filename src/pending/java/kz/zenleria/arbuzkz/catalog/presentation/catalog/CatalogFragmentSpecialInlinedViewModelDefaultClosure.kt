/*
 * A no-argument function that always returns the fragment it was built with, giving a lazy
 * producer for it.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.fragment.app.Fragment

class CatalogFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
