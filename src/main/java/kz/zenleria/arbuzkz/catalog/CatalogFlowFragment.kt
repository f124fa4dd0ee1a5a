/*
 * Hosts the catalog navigation flow, a Cicerone-screen flow that starts at Screens.CatalogScreen,
 * shows the bottom navigation and uses the default transaction animations. Category and search
 * requests from outside are passed on to the first child fragment that implements the matching
 * router interface. Before a category request is passed on, the router returns to the catalog
 * screen and the fragment waits briefly.
 */
package kz.zenleria.arbuzkz.catalog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.main.CategoryRouter
import kz.zenleria.arbuzkz.main.SearchRouter
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.screens.Screens
import unnamed.AnimationApplier
import androidx.fragment.app.FragmentTransaction
import unnamed.BaseFlowFragment2
import unnamed.DefaultAnimations
import com.github.terrakok.cicerone.Screen
import unnamed.ScreenArgs
import unnamed.RouterHolder

class CatalogFlowFragment : BaseFlowFragment2(), CategoryRouter, SearchRouter, AnimationApplier, RouterHolder {

    override val args: ScreenArgs? = null

    override val startDestination: Screen = Screens.CatalogScreen

    override val isRootFlowController: Boolean = true
    override val isShowingBottomNavigation: Boolean = true
    override fun applyAnimation(settings: FragmentTransaction) {
        DefaultAnimations.applyTo(settings)
    }

    override fun goToCategory(
        categoryId: String,
        source: Source?,
        referrer: ProductReferrer?
    ) {
        // The forwarding below runs INITIAL_DELAY milliseconds later in lifecycleScope, so it is
        // cancelled if the lifecycle ends first. Nothing happens when no child implements
        // CategoryRouter.
        router.backTo(Screens.CatalogScreen)
        lifecycleScope.launch {
            // Short pause before looking up the child router
            delay(INITIAL_DELAY)
            childFragmentManager.fragments
                .filterIsInstance<CategoryRouter>()
                .firstOrNull()
                ?.goToCategory(categoryId, source, referrer)
        }
    }

    /**
     * Forwards at once, with no backTo and no delay. The call is dropped if no child fragment
     * implements SearchRouter.
     */
    override fun openSearch(source: Source) {
        childFragmentManager.fragments
            .filterIsInstance<SearchRouter>()
            .firstOrNull()
            ?.openSearch(source)
    }
}
