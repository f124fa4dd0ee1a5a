/*
 * Hosts the profile tab's navigation flow, starting at the profile screen, with the bottom
 * navigation shown. It implements several router interfaces, so screens in the flow can ask it to
 * open orders, order history, profile info or frequently purchased products. Each request becomes
 * Cicerone commands on the shared router: navigateTo pushes a screen onto the stack, and
 * replaceScreen swaps out the top screen.
 */
package kz.zenleria.arbuzkz.profile

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthScreens
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.domain.entity.Payment
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFragment
import kz.zenleria.arbuzkz.main.FrequentlyPurchasedRouter
import kz.zenleria.arbuzkz.main.OrderHistoryRouter
import kz.zenleria.arbuzkz.main.OrderRouter
import kz.zenleria.arbuzkz.main.OrderWaitingRouter
import kz.zenleria.arbuzkz.main.ProfileInfoRouter
import kz.zenleria.arbuzkz.order.list.OrdersFragment
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoFragment
import kz.zenleria.arbuzkz.profile.frequentproducts.presentation.FrequentProductsFragment
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.screens.Screens

import unnamed.BaseFlowFragment
import unnamed.FlowController
import com.github.terrakok.cicerone.Screen
import unnamed.ScreenArgs
import unnamed.RouterHolder

class ProfileFlowFragment : BaseFlowFragment(), OrderRouter, OrderWaitingRouter, OrderHistoryRouter,
    ProfileInfoRouter, FrequentlyPurchasedRouter, FlowController, RouterHolder {

    /**
     * The flow takes no screen arguments.
     */
    override val args: ScreenArgs? = null

    override val isRootFlowController: Boolean = true
    override val isShowingBottomNavigation: Boolean = true

    override val startDestination: Screen = Screens.ProfileScreen

    /**
     * Issues two commands in sequence on the same router. It first pushes order details with the
     * payment-first flag, then replaces the top of the stack with the checkout waiting flow.
     */
    override fun openCheckoutWaiting(orderId: String, openCompletePaymentFirst: Boolean) {
        router.navigateTo(
            ProfileMenuScreens.OrderDetailsScreen(
                args = OrderDetailsFragment.Args(orderId, openWaitingPayment = openCompletePaymentFirst),
            )
        )
        // The waiting screen's order info is built from the empty defaults. Only the order id and
        // a fixed payment provider are filled in, and every other field keeps its empty value.
        router.replaceScreen(
            CheckoutScreens.CheckoutWaitingFlowScreen(
                args = CheckoutWaitingFragment.Args(
                    orderInfo = OrderInfo.empty.copy(
                        orderId = orderId,
                        payment = Payment.empty.copy(
                            provider = Provider.FreedomSuperApp
                        )
                    )
                )
            )
        )
    }

    /**
     * Only pushes order details. Unlike openCheckoutWaiting, nothing is replaced afterwards.
     */
    override fun openOrder(orderId: String, openCompletePaymentFirst: Boolean) {
        router.navigateTo(
            ProfileMenuScreens.OrderDetailsScreen(
                args = OrderDetailsFragment.Args(orderId, openWaitingPayment = openCompletePaymentFirst),
            )
        )
    }

    override fun openOrderHistory(source: Source?) {
        router.navigateTo(
            ProfileMenuScreens.OrdersScreen(
                args = OrdersFragment.Args(source = source)
            )
        )
    }

    /**
     * The isAuthorized flag from the caller decides the branch. This method does no authorization
     * check of its own.
     */
    override fun openProfileInfo(isAuthorized: Boolean, source: Source?) {
        if (isAuthorized) {
            router.navigateTo(
                ProfileMenuScreens.ProfileInfoScreen(
                    args = ProfileInfoFragment.Args(source = source),
                )
            )
        } else {
            // A logged-out user gets the auth flow in place of the current screen instead of on
            // top of it, so back navigation skips the screen that made the request.
            router.replaceScreen(
                AuthScreens.AuthFlowScreen(
                    args = AuthFlowFragment.Args(source = source),
                )
            )
        }
    }

    /**
     * Both the source and referrer are passed through unchanged, and either may be null.
     */
    override fun goToFrequentlyPurchasedProducts(source: Source?, referrer: ProductReferrer?) {
        router.navigateTo(
            ProfileMenuScreens.FrequentlyPurchasedScreen(
                args = FrequentProductsFragment.Args(source = source, referrer = referrer),
            )
        )
    }
}
