/*
 * Describes a plain navigation screen for the phone OTP step. Its fragment comes from
 * ReflectiveInstances.newInstance given AuthPhoneOTPFragment's class, and the passed factory goes
 * unused.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.auth.phone.presentation.authOtp.AuthPhoneOTPFragment
import kotlin.reflect.KProperty
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.FragmentScreenKeys
import unnamed.ReflectiveInstances
import androidx.fragment.app.FragmentFactory

class AuthPhoneOtpFragmentScreen(override val clearContainer: Boolean) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory
    ): Fragment {
        return ReflectiveInstances.newInstance(AuthPhoneOTPFragment::class) as Fragment
    }

    /**
     * Computed on each read from this instance by FragmentScreenKeys.
     */
    override val screenKey: String
        get() = FragmentScreenKeys.keyOf(this)


    /**
     * Lets an instance serve as a read-only property delegate that returns itself.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen {
        return this
    }
}
