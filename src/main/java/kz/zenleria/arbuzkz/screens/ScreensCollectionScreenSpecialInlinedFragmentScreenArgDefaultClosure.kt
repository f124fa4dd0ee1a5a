/*
 * Describes the collection destination, which carries a ScreenArgs value: createFragment builds a
 * CollectionFragment, and putArgs attaches arg to it under screenKey, the fragment's fully
 * qualified class name, before returning it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import unnamed.BundleBuilder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensCollectionScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    val arg: ScreenArgs
) : FragmentScreen {

    private fun putArgs(fragment: Fragment) {
        // The assignment replaces the fragment's whole argument bundle with this one-entry bundle.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment: Fragment = create(CollectionFragment::class)
        // Runs before the fragment is handed to the navigator, so the arguments are in place
        // before it is added.
        putArgs(fragment)
        return fragment
    }

    override val screenKey: String
        get() = CollectionFragment::class.java.name

    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
