/*
 * Builds the category products flow fragment for navigation. createFragment makes a new
 * CategoryProductsFlowFragment and stores the screen argument under its class name before
 * returning it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsFlowFragment
import unnamed.BundleBuilder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createInstance

class CategoryProductsFlowFragmentScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : FragmentScreen {

    /**
     * The fully qualified class name is both the navigation key and the bundle key, so the
     * fragment has to read its argument with that same name.
     */
    override val screenKey: String
        get() = CategoryProductsFlowFragment::class.java.name

    // The argument is stored in the bundle under the screen key
    private fun putArgs(fragment: Fragment) {
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment: Fragment = CategoryProductsFlowFragment::class.createInstance()
        // The arguments are attached before the fragment goes back to the navigator, so they are
        // in place when it is added.
        putArgs(fragment)
        return fragment
    }

    /**
     * Property-delegate hook: `val s by screen` gives back this same screen.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this

}
