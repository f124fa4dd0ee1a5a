/*
 * Hosts product details inside a flow fragment whose first screen is built from the Args this
 * fragment received.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kz.zenleria.arbuzkz.screens.ProductScreens
import unnamed.BaseFlowFragment
import com.github.terrakok.cicerone.Screen
import unnamed.getFragmentArgs

/**
 * Product details opened as a sheet over the current screen (ProductScreens.ProductDetailsFlowScreen):
 * its own container starts at the product page, so reviews opened from there stay in the sheet.
 */
class ProductDetailsFlowFragment : BaseFlowFragment() {

    /**
     * The Args are read from the fragment arguments and passed unchanged to the start screen.
     */
    override val args: ProductDetailsFragment.Args by getFragmentArgs()

    override val startDestination: Screen
        get() = ProductScreens.ProductDetailsScreen(args)
}
