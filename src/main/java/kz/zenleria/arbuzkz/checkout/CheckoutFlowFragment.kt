/*
 * Hosts the checkout as its own navigation flow. The first screen is chosen from the operation
 * type passed in its arguments. The flow hides the bottom navigation and defers to an outer flow
 * controller.
 */
package kz.zenleria.arbuzkz.checkout

import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutOperationType
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import unnamed.BaseFlowFragment
import unnamed.ScreenArgs
import unnamed.getFragmentArgs
import com.github.terrakok.cicerone.Screen

/**
 * Flow container of the checkout, opened from the cart: it starts at the checkout form for a new
 * order, or at the order supplement checkout when the cart is added to an editable order. The
 * later checkout screens (payment methods, processing, waiting, success) open inside it.
 */
class CheckoutFlowFragment : BaseFlowFragment() {

    override val args: Args by getFragmentArgs()

    /**
     * Computed on each read from the arguments: only OrderAddition starts at the supplement
     * checkout, and Order (the default) or any other type starts at the regular form.
     */
    override val startDestination: Screen
        get() = when (args.checkoutFlowMode) {
            CheckoutOperationType.OrderAddition -> CheckoutScreens.OrderSupplementCheckoutScreen
            else -> CheckoutScreens.CheckoutScreen
        }

    /**
     * The bottom navigation stays hidden for the whole checkout.
     */
    override val isShowingBottomNavigation: Boolean = false

    /**
     * The flow is nested under another flow and is not the root controller.
     */
    override val isRootFlowController: Boolean = false

    @Parcelize
    data class Args(
        val checkoutFlowMode: CheckoutOperationType = CheckoutOperationType.Order,
    ) : ScreenArgs()
}
