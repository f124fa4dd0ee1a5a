/*
 * Describes a Cicerone navigation target that opens SubscriptionPlansBottomSheetFragment as a
 * regular fragment rather than a dialog, with the caller's ScreenArgs in its arguments.
 * createFragment builds a new instance on each call and applies putArgs, keyed by screenKey,
 * before handing it back.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.subscription.presentation.plans.SubscriptionPlansBottomSheetFragment

import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.bundleOf
import unnamed.instantiate

class SubscriptionPlansBottomSheetFragmentScreen(override val clearContainer: Boolean, private val arg: ScreenArgs) :
    FragmentScreen {
    // The args are stored in the bundle under the screen key.
    private fun putArgs(fragment: Fragment) {
        fragment.arguments = bundleOf(screenKey to arg)
    }

    override val screenKey: String
        get() = SubscriptionPlansBottomSheetFragment::class.java.name
    override fun createFragment(factory: FragmentFactory): Fragment = SubscriptionPlansBottomSheetFragment::class.instantiate().apply(::putArgs)
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
