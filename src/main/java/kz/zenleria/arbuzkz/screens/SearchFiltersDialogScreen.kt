/*
 * Builds the search filter dialog. Each createDialog call makes a new
 * FilterSearchProductsFragment, and it attaches no arguments because this screen carries none.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.catalog.presentation.catalog.FilterSearchProductsFragment
import unnamed.DialogScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createInstance

class SearchFiltersDialogScreen(
    override val clearContainer: Boolean,
) : DialogScreen {

    /**
     * Used only as the navigation key, because there is no argument bundle.
     */
    override val screenKey: String
        get() = FilterSearchProductsFragment::class.java.name

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return FilterSearchProductsFragment::class.createInstance()
    }

    /**
     * Returns this screen when it is used as a property delegate.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
