/*
 * Describes the favorites destination for Cicerone: screenKey is FavoritesFragment's fully
 * qualified class name, and each createFragment call returns a newly created FavoritesFragment.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.favorites.presentation.FavoritesFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensFavoritesScreenSpecialInlinedFragmentScreenDefaultClosure(override val clearContainer: Boolean) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = create(FavoritesFragment::class)

    override val screenKey: String
        get() = FavoritesFragment::class.java.name

    /**
     * Delegate accessor: reading a property declared by this screen returns the screen itself.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
