/*
 * Wraps SavedCardsFragment as a Cicerone FragmentScreen with no arguments. createFragment returns
 * the fragment from createSelf without setting its arguments bundle.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.profile.card.presentation.SavedCardsFragment

import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createSelf

class ProfileMenuScreensSavedCardScreenSpecialInlinedFragmentScreenDefaultClosure(override val clearContainer: Boolean) :
    FragmentScreen {
    override val screenKey: String
        get() = SavedCardsFragment::class.java.name

    /**
     * The cast throws ClassCastException if createSelf returns something other than a Fragment.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        createSelf(SavedCardsFragment::class) as Fragment

    // Lets the screen be used as a property delegate.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
