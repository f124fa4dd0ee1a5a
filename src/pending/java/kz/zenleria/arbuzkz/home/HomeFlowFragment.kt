package kz.zenleria.arbuzkz.home

import kz.zenleria.arbuzkz.screens.Screens
import unnamed.BaseFlowFragment
import unnamed.Destination2
import unnamed.ScreenArgs

/**
 * Root flow of the Home tab: keeps the bottom navigation visible and opens on the home feed.
 * The feed itself ([kz.zenleria.arbuzkz.home.presentation.HomeFragment]) implements the routers
 * that the activity's events reach.
 */
class HomeFlowFragment : BaseFlowFragment() {

    override val args: ScreenArgs? = null

    override val startDestination: Destination2 = Screens.HomeScreen

    override val isRootFlowController: Boolean = true
    override val isShowingBottomNavigation: Boolean = true
}
