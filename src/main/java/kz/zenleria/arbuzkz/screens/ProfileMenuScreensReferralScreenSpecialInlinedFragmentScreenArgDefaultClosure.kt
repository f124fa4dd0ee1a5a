/*
 * Wraps ReferralProgramFragment as a Cicerone FragmentScreen that carries one ScreenArgs value.
 * createFragment makes the fragment, attaches that value through putArgs and returns it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.profile.referral.presentation.ReferralProgramFragment

import unnamed.BundleBuilder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createSelf

class ProfileMenuScreensReferralScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) :
    FragmentScreen {
    /**
     * The class name serves both as this screen's key and as the key that arg is paired with in
     * the bundle.
     */
    override val screenKey: String
        get() = ReferralProgramFragment::class.java.name

    private fun putArgs(fragment: Fragment) {
        fragment.arguments = BundleBuilder.build(screenKey to arg)
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        // The cast throws ClassCastException if createSelf yields something that is not a
        // Fragment.
        val fragment = createSelf(ReferralProgramFragment::class) as Fragment
        putArgs(fragment)
        return fragment
    }

    // Lets the screen be used as a property delegate.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
