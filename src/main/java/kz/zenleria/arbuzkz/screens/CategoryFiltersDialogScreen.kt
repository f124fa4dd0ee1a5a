/*
 * Builds the category filter dialog for navigation. createDialog makes a new
 * FilterCategoryProductsFragment, attaches the one screen argument, and then returns it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterCategoryProductsFragment
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createInstance

class CategoryFiltersDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : DialogScreen {

    /**
     * This is the fully qualified class name, and putArgs reuses it as the bundle key, so the
     * fragment must look up its argument under its own class name.
     */
    override val screenKey: String
        get() = FilterCategoryProductsFragment::class.java.name

    // The argument is stored in the bundle under the screen key
    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        val fragment: DialogFragment = FilterCategoryProductsFragment::class.createInstance()
        // The arguments are set before the fragment is returned, so they are already there when
        // the navigator shows it.
        putArgs(fragment)
        return fragment
    }

    /**
     * Lets the screen act as a property delegate that returns this same instance.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
