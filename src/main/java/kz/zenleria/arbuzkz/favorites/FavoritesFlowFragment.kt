/*
 * Hosts the favorites flow as a root flow controller with bottom navigation shown, starting at the
 * favorites screen and applying the default transition animations to its fragment transactions.
 * Requests to open frequently purchased products are not handled here but forwarded to a child
 * fragment that implements the same router interface.
 */
package kz.zenleria.arbuzkz.favorites

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.main.FrequentlyPurchasedRouter
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.screens.Screens
import unnamed.AnimationApplier
import androidx.fragment.app.FragmentTransaction as AnimationConfig
import unnamed.BaseFlowFragment
import com.github.terrakok.cicerone.Screen
import unnamed.DefaultAnimations
import unnamed.ScreenArgs
import unnamed.RouterHolder

class FavoritesFlowFragment : BaseFlowFragment(), FrequentlyPurchasedRouter, AnimationApplier, RouterHolder {

    override val args: ScreenArgs? = null

    override val startDestination: Screen = Screens.FavoritesScreen

    override val isRootFlowController: Boolean = true

    override val isShowingBottomNavigation: Boolean = true

    override fun applyAnimation(config: AnimationConfig) {
        DefaultAnimations.applyTo(config)
    }

    // Delegates to the first child fragment that can handle the navigation
    override fun goToFrequentlyPurchasedProducts(source: Source?, referrer: ProductReferrer?) {
        val fragment = childFragmentManager.fragments
            .find { it is FrequentlyPurchasedRouter } as? FrequentlyPurchasedRouter
        // When no child implements the router, the cast yields null and the safe call turns the
        // request into a silent no-op.
        fragment?.goToFrequentlyPurchasedProducts(source, referrer)
    }
}
