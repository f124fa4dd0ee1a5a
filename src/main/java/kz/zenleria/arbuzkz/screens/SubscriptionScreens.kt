/*
 * Groups named screen classes for the subscription feature, each forwarding the FragmentScreen or
 * DialogScreen interface to one of the screen objects above through Kotlin class delegation. Every
 * wrapper builds its delegate once, at construction, with clearContainer false, and those with
 * Args pass them on as ScreenArgs. Only interface members are forwarded, so getValue is not
 * available on these wrappers.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.QuasaViaSubscriptionCardPaymentFragment
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.AddPayBoxCardFragment
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoFragment
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentBottomSheet

import unnamed.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object SubscriptionScreens {
    class SubscriptionPaymentScreen(
        val args: SubscriptionPaymentBottomSheet.Args,
    ) : DialogScreen by SubscriptionPaymentDialogScreen(false, args)

    class SubscriptionPlansBottomSheetScreen(
        val args: SubscriptionFlowFragment.Args,
    ) : FragmentScreen by SubscriptionPlansBottomSheetFragmentScreen(false, args)

    class CancelSubscriptionFeedbackScreen : DialogScreen by CancelSubscriptionFeedbackDialogScreen(false)

    class AddPayBoxCardScreen(
        val args: AddPayBoxCardFragment.Args,
    ) : FragmentScreen by AddPayBoxCardFragmentScreen(false, args)

    class QuasaViaSubscriptionCardPaymentScreen(
        val args: QuasaViaSubscriptionCardPaymentFragment.Args,
    ) : FragmentScreen by QuasaViaSubscriptionCardPaymentFragmentScreen(false, args)

    class SubscriptionInfoScreen(
        val args: SubscriptionInfoFragment.Args,
    ) : FragmentScreen by SubscriptionInfoFragmentScreen(false, args)

    /**
     * Here args is a plain parameter, not a property, so it reaches only the delegate and cannot
     * be read back from this object.
     */
    class SubscriptionFlowScreen(
        args: SubscriptionFlowFragment.Args,
    ) : DialogScreen by SubscriptionFlowDialogScreen(false, args)
}
