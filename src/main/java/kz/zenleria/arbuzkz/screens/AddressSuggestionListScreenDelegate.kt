/*
 * Supplies the dialog screen for the address suggestion list. The SuggestionListFragment instance
 * comes from ClassLocator, and its ScreenArgs are stored in its arguments before the router
 * receives it. The key is fixed to the fragment's class name, and getValue exposes the delegate
 * for Kotlin property delegation.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.address.presentation.suggestionList.SuggestionListFragment

import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

internal class AddressSuggestionListScreenDelegate(
    override val clearContainer: Boolean = false,
    private val arg: ScreenArgs
) : DialogScreen {

    override val screenKey: String
        get() = SuggestionListFragment::class.java.name

    // Stores the screen argument in the dialog's arguments under the screen key
    private fun DialogFragment.putArgs() {
        // The argument is keyed by SuggestionListFragment's class name, and any arguments the
        // dialog already held are replaced.
        arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // Attaching the arguments inside apply keeps creation and argument setup in one
        // expression.
        return ClassLocator.get(SuggestionListFragment::class).apply { putArgs() }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen {
        return this
    }
}
