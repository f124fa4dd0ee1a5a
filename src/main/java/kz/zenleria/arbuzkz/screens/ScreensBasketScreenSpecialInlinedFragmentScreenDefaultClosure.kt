/*
 * Describes the basket destination for Cicerone: the navigator reads screenKey and calls
 * createFragment for a new BasketFragment, and clearContainer is kept exactly as passed in.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.basket.presenetation.BasketFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensBasketScreenSpecialInlinedFragmentScreenDefaultClosure(override val clearContainer: Boolean) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = create(BasketFragment::class)

    override val screenKey: String
        get() = BasketFragment::class.java.name

    /**
     * Makes the instance usable as a property delegate that returns itself.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
