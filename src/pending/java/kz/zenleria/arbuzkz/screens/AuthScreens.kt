package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.auth.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.phone.presentation.authOtp.AuthPhoneOTPFragment
import unnamed.DialogDestination
import unnamed.FragmentDestination

/**
 * Each screen delegates to a WithArgs wrapper with clearContainer false, so opening it never
 * clears the existing container.
 */
object AuthScreens {
    /**
     * This is shown as a dialog, unlike the phone and OTP screens, which are fragment
     * destinations.
     */
    class AuthFlowScreen(args: AuthFlowFragment.Args) : DialogDestination by
        AuthFlowDialogScreenWithArgs(clearContainer = false, arg = args)

    class AuthPhoneScreen(args: AuthFlowFragment.Args) : FragmentDestination by
        AuthPhoneFragmentScreenWithArgs(clearContainer = false, arg = args)

    class AuthPhoneOTPScreen(args: AuthPhoneOTPFragment.Args) : FragmentDestination by
        AuthPhoneOtpFragmentScreenWithArgs(clearContainer = false, arg = args)
}
