/*
 * Groups the auth screens used for navigation. Each class fixes clearContainer to false and takes
 * every interface member from a with-args screen through Kotlin class delegation.
 */
package kz.zenleria.arbuzkz.screens

import kz.zenleria.arbuzkz.auth.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.phone.presentation.authOtp.AuthPhoneOTPFragment
import unnamed.DialogDestination
import com.github.terrakok.cicerone.androidx.FragmentScreen

object AuthScreens {
    class AuthFlowScreen(args: AuthFlowFragment.Args) : DialogDestination by
        AuthFlowDialogScreenWithArgs(clearContainer = false, arg = args)

    /**
     * Takes AuthFlowFragment.Args for the phone-number screen as well.
     */
    class AuthPhoneScreen(args: AuthFlowFragment.Args) : FragmentScreen by
        AuthPhoneFragmentScreenWithArgs(clearContainer = false, arg = args)

    class AuthPhoneOTPScreen(args: AuthPhoneOTPFragment.Args) : FragmentScreen by
        AuthPhoneOtpFragmentScreenWithArgs(clearContainer = false, arg = args)
}
