/*
 * Describes the catalog tab's flow destination for Cicerone: createFragment yields a new
 * CatalogFlowFragment, while the key comes from the tab enum rather than from the fragment class.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.catalog.CatalogFlowFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensCatalogFlowScreenSpecialInlinedTabScreenDefaultClosure(
    override val clearContainer: Boolean,
    val tab: Enum<*>
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = create(CatalogFlowFragment::class)

    /**
     * Uses the enum constant's name, so a constant named A yields the key "A".
     */
    override val screenKey: String
        get() = tab.name

    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
