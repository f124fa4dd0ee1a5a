/*
 * Sets up the basket flow container. It opens on the basket screen, shows bottom navigation, acts
 * as a root flow controller and takes no screen arguments.
 */
package kz.zenleria.arbuzkz.basket

import kz.zenleria.arbuzkz.screens.Screens
import unnamed.AnimationApplier
import unnamed.BaseFlowFragment
import unnamed.FlowController
import unnamed.ScreenArgs
import com.github.terrakok.cicerone.Screen
import androidx.fragment.app.FragmentTransaction
import unnamed.applyTo
import unnamed.RouterHolder

class BasketFlowFragment : BaseFlowFragment(), FlowController, AnimationApplier, RouterHolder {
    override val startDestination: Screen = Screens.BasketScreen
    override val isShowingBottomNavigation = true
    override val isRootFlowController = true
    override val args: ScreenArgs? = null

    override fun applyAnimation(transition: FragmentTransaction) {
        // The transaction passed in gets the shared applyTo setup with no arguments, so nothing
        // here varies by screen.
        transition.applyTo()
    }
}
