package kz.zenleria.arbuzkz.basket

import kz.zenleria.arbuzkz.screens.Screens
import unnamed.BaseFlowFragment
import unnamed.FlowController
import unnamed.Screen
import unnamed.Transition
import unnamed.applyTo

/**
 * Root flow for the basket tab, so the bottom navigation stays visible and navigation starts at
 * the basket screen.
 */
class BasketFlowFragment : BaseFlowFragment(), FlowController {
    override val startDestination: Screen = Screens.BasketScreen
    override val isShowingBottomNavigation = true
    override val isRootFlowController = true
    override lateinit var args: Void

    override fun applyAnimation(transition: Transition) {
        transition.applyTo()
    }
}
