/*
 * Describes the home tab's flow destination: createFragment yields a new HomeFlowFragment, and
 * screenKey comes from the tab enum constant passed in.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.home.HomeFlowFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensHomeFlowScreenSpecialInlinedTabScreenDefaultClosure(
    override val clearContainer: Boolean,
    val tab: Enum<*>
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = create(HomeFlowFragment::class)

    /**
     * Only the constant's name is used, not its enum class, so equal names from different enums
     * give equal keys.
     */
    override val screenKey: String
        get() = tab.name

    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
