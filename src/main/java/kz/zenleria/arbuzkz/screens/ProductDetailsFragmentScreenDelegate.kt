/*
 * Produces the product details screen as a Cicerone FragmentScreen: createFragment locates
 * ProductDetailsFragment, creates it, casts it to Fragment and passes it to putArgs, which stores
 * arg in a one-entry bundle. Nothing is cached, so each call returns a new fragment with the same
 * arguments.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ProductDetailsFragmentScreenDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : FragmentScreen {

    private fun putArgs(fragment: Fragment) {
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        return (InstanceCreator.create(
            ClassLocator.instance.locate(ProductDetailsFragment::class.java)
        ) as Fragment).apply { putArgs(this) }
    }

    /**
     * The fragment's class name serves as both the screen key and the bundle key.
     */
    override val screenKey: String
        get() = ProductDetailsFragment::class.java.name

    // Lets the screen be used as a property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this

}
