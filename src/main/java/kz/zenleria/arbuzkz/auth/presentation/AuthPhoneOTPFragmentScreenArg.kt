/*
 * Same pattern for the OTP step: createFragment creates an AuthPhoneOTPFragment, then replaces its
 * arguments with a bundle whose single key is that class's name and whose value is the ScreenArgs
 * given at construction.
 */
package kz.zenleria.arbuzkz.auth.presentation

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPFragment

import unnamed.BundleBuilder
import unnamed.ClassLocator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class AuthPhoneOTPFragmentScreenArg(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : FragmentScreen {
    /**
     * For example, this yields kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPFragment,
     * used both as the navigation key and as the bundle key.
     */
    override val screenKey: String
        get() = AuthPhoneOTPFragment::class.java.name

    // Stores the screen args in the fragment's arguments under the screen key.
    private fun Fragment.putArgs() {
        arguments = BundleBuilder.bundleOf(
            screenKey to arg
        )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = ClassLocator.createInstance(AuthPhoneOTPFragment::class) as Fragment
        // The arguments are set on the new instance before it is handed back to the caller.
        fragment.putArgs()
        return fragment
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
