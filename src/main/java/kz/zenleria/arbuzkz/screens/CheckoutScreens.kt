/*
 * Collects the checkout and order screens used for navigation. Each one implements FragmentScreen
 * or DialogScreen through Kotlin interface delegation to a separate delegate that builds the
 * fragment or dialog. Every entry passes false as the delegate's first argument and, when it takes
 * args, forwards them unchanged. Screens without arguments are objects, so every navigation to
 * them shares one delegate instance. Screens with args are classes, so each construction makes a
 * fresh delegate holding that call's args.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.checkout.CheckoutFlowFragment
import kz.zenleria.arbuzkz.checkout.presentation.form.DropOffOptionsBottomSheet
import kz.zenleria.arbuzkz.checkout.presentation.form.ProductReplacementSelectionBottomSheet
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutFreedomCashbackInfoFragment
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutPaymentMethodsFragment
import kz.zenleria.arbuzkz.checkout.presentation.processing.CheckoutProcessingFragment
import kz.zenleria.arbuzkz.checkout.presentation.sonic.MCSonicFragment
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFragment
import kz.zenleria.arbuzkz.order.payment.web.WebPaymentFragment
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsCostChangeInfoBottomSheet
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import unnamed.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object CheckoutScreens {
    /**
     * Only interface members are forwarded, so the delegate's getValue cannot be reached through
     * this screen. CheckoutFlowFragment.Args must be a ScreenArgs for the delegate constructor to
     * accept it.
     */
    class CheckoutFlowScreen(args: CheckoutFlowFragment.Args) :
        FragmentScreen by CheckoutFlowScreenDelegate(false, args)

    class CheckoutFreedomCashbackInfoScreen(args: CheckoutFreedomCashbackInfoFragment.Args) :
        DialogScreen by CheckoutFreedomCashbackInfoScreenDelegate(false, args)

    /**
     * Takes no args, and its delegate sets no arguments on the bottom sheet it creates.
     */
    object CheckoutInvoiceBottomSheetScreen :
        DialogScreen by CheckoutInvoiceBottomSheetScreenDelegate(false)

    class CheckoutPaymentMethodsBottomSheetScreen(args: CheckoutPaymentMethodsFragment.Args) :
        DialogScreen by CheckoutPaymentMethodsBottomSheetScreenDelegate(false, args)

    /**
     * internal limits this screen to the module it is compiled in, unlike the other entries, which
     * are public.
     */
    internal class CheckoutProcessingScreen(args: CheckoutProcessingFragment.Args) :
        FragmentScreen by CheckoutProcessingScreenDelegate(false, args)

    object CheckoutScreen :
        FragmentScreen by CheckoutScreensCheckoutScreenSpecialInlinedFragmentScreenDefaultClosure(false)

    /**
     * Takes the same args type as CheckoutWaitingScreen below but delegates to a different
     * delegate class.
     */
    class CheckoutWaitingFlowScreen(args: CheckoutWaitingFragment.Args) :
        FragmentScreen by CheckoutScreensCheckoutWaitingFlowScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    class CheckoutWaitingScreen(args: CheckoutWaitingFragment.Args) :
        FragmentScreen by CheckoutScreensCheckoutWaitingScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    class DropOffOptionsDialogScreen(args: DropOffOptionsBottomSheet.Args) :
        DialogScreen by CheckoutScreensDropOffOptionsDialogScreenSpecialInlinedDialogScreenArgDefaultClosure(false, args)

    class MCSonicScreen(args: MCSonicFragment.Args) :
        FragmentScreen by CheckoutScreensMCSonicScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    class OrderDetailsCostChangeInfoScreen(args: OrderDetailsCostChangeInfoBottomSheet.Args) :
        DialogScreen by CheckoutScreensOrderDetailsCostChangeInfoScreenSpecialInlinedDialogScreenArgDefaultClosure(false, args)

    class OrderOperationSuccessScreen(args: OrderOperationSuccessFragment.Args) :
        FragmentScreen by CheckoutScreensOrderOperationSuccessScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)

    /**
     * An object like CheckoutScreen, so this argument-free screen keeps one shared delegate
     * instance.
     */
    object OrderSupplementCheckoutScreen :
        FragmentScreen by CheckoutScreensOrderSupplementCheckoutScreenSpecialInlinedFragmentScreenDefaultClosure(false)

    class ProductReplacementSelectionBottomSheetScreen(args: ProductReplacementSelectionBottomSheet.Args) :
        DialogScreen by CheckoutScreensProductReplacementSelectionBottomSheetScreenSpecialInlinedDialogScreenArgDefaultClosure(false, args)

    class WebPaymentScreen(args: WebPaymentFragment.Args) :
        FragmentScreen by CheckoutScreensWebPaymentScreenSpecialInlinedFragmentScreenArgDefaultClosure(false, args)
}
