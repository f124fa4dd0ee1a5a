/*
 * Describes the catalog destination for Cicerone: screenKey is CatalogFragment's fully qualified
 * class name and createFragment returns a newly created CatalogFragment; clearContainer is stored
 * as passed.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensCatalogScreenSpecialInlinedFragmentScreenDefaultClosure(override val clearContainer: Boolean) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = create(CatalogFragment::class)

    override val screenKey: String
        get() = CatalogFragment::class.java.name

    /**
     * Lets the screen be used with the by keyword as a delegate that yields this same instance.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
