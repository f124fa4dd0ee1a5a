package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.basket.BasketFlowFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.InstanceCreator
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class BasketFlowScreenDelegate(
    override val clearContainer: Boolean,
    private val tab: Enum<*>
) : FragmentScreen {

    /**
     * The key is the tab enum's constant name, so it changes if the TabBarItems constant is
     * renamed.
     */
    override val screenKey: String
        get() = tab.name

    // The fragment is instantiated reflectively; the factory is not consulted.
    override fun createFragment(factory: FragmentFactory): Fragment =
        InstanceCreator.create(BasketFlowFragment::class) as Fragment

    // Lets this screen serve as a property delegate.
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
