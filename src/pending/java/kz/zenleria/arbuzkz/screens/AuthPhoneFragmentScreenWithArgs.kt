/*
 * Adds an argument object to the phone-number screen. clearContainer and screenKey are forwarded
 * to an inner AuthPhoneFragmentScreen. createFragment creates the fragment by class and fills its
 * arguments before handing it back.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.auth.phone.presentation.authPhone.AuthPhoneFragment
import unnamed.ArgumentBundles
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ReflectiveInstances
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory

class AuthPhoneFragmentScreenWithArgs(clearContainer: Boolean, val arg: ScreenArgs) : FragmentScreen {
    private val delegate: FragmentScreen = AuthPhoneFragmentScreen(clearContainer)

    private fun putArgs(fragment: Fragment) {
        // Stores arg under its own key, so the fragment reads it with arg.key.
        fragment.arguments = ArgumentBundles.create(Pair(arg.key, arg))
    }

    override fun createFragment(
        factory: FragmentFactory,
    ): Fragment {
        return (ReflectiveInstances.newInstance(AuthPhoneFragment::class) as Fragment)
            .also { putArgs(it) }
    }

    override val clearContainer: Boolean
        get() = delegate.clearContainer
    /**
     * Computed from the inner AuthPhoneFragmentScreen instance rather than this wrapper.
     */
    override val screenKey: String
        get() = delegate.screenKey
}
