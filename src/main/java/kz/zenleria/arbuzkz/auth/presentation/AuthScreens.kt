/*
 * Groups the auth screens; each nested class implements its screen interface by delegating every
 * member to a wrapper built with the given args and clearContainer set to false.
 */
package kz.zenleria.arbuzkz.auth.presentation

import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPFragment

import unnamed.DialogScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object AuthScreens {

    class AuthFlowScreen(args: AuthFlowFragment.Args) : DialogScreen by AuthFlowDialogScreenArg(clearContainer = false, arg = args)

    class AuthPhoneOTPScreen(args: AuthPhoneOTPFragment.Args) : FragmentScreen by AuthPhoneOTPFragmentScreenArg(clearContainer = false, arg = args)

    class AuthPhoneScreen(args: AuthFlowFragment.Args) : FragmentScreen by AuthPhoneFragmentScreenArg(clearContainer = false, arg = args)

}
