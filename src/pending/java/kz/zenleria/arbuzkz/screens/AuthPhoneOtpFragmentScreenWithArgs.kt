/*
 * Adds an argument object to the OTP screen. clearContainer and screenKey come from an inner
 * AuthPhoneOtpFragmentScreen. createFragment creates AuthPhoneOTPFragment by class and fills its
 * arguments before returning it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.auth.phone.presentation.authOtp.AuthPhoneOTPFragment
import unnamed.ArgumentBundles
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ReflectiveInstances
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory

class AuthPhoneOtpFragmentScreenWithArgs(clearContainer: Boolean, val arg: ScreenArgs) : FragmentScreen {
    private val delegate: FragmentScreen = AuthPhoneOtpFragmentScreen(clearContainer)

    private fun putArgs(fragment: Fragment) {
        // Stores arg under arg.key, which is the key the fragment must use to read it back.
        fragment.arguments = ArgumentBundles.create(Pair(arg.key, arg))
    }

    override fun createFragment(
        factory: FragmentFactory
    ): Fragment {
        return (ReflectiveInstances.newInstance(AuthPhoneOTPFragment::class) as Fragment)
            .also { putArgs(it) }
    }

    override val clearContainer: Boolean
        get() = delegate.clearContainer
    /**
     * Computed from the inner AuthPhoneOtpFragmentScreen instance, not from this wrapper.
     */
    override val screenKey: String
        get() = delegate.screenKey
}
