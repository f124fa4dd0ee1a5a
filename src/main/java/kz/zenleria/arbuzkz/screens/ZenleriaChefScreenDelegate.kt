package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.home.presentation.arbuzchef.ZenleriaChefFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.InstanceCreator
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ZenleriaChefScreenDelegate(override val clearContainer: Boolean) : FragmentScreen {

    /**
     * The class name is the key, so repeated navigations to this screen share one key.
     */
    override val screenKey: String
        get() = ZenleriaChefFragment::class.java.name

    // The fragment is instantiated reflectively; the factory is not consulted.
    override fun createFragment(factory: FragmentFactory): Fragment {
        // No arguments are set, so the fragment gets no argument bundle from this delegate.
        return InstanceCreator.create(ZenleriaChefFragment::class) as Fragment
    }

    // Lets this screen serve as a property delegate.
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
