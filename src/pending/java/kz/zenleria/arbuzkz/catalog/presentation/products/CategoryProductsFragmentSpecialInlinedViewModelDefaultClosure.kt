/*
 * Returns the captured fragment, which as a ViewModelStoreOwner can act as an owner producer.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.fragment.app.Fragment

class CategoryProductsFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
