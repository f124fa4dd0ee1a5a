/*
 * Returns the held fragment unchanged, matching the () -> Fragment producer shape.
 */
package kz.zenleria.arbuzkz.collection.presentation

import androidx.fragment.app.Fragment

class CollectionFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
