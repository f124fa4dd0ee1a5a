/*
 * Produces the reviews list screen as a Cicerone FragmentScreen: createFragment locates
 * ReviewsFragment, creates an instance, casts it to Fragment and lets putArgs attach arg under
 * screenKey. Constructor values never change, so repeated calls give separate fragments with
 * identical arguments.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewsFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ReviewsFragmentScreenDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : FragmentScreen {

    private fun putArgs(fragment: Fragment) {
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        // The cast throws ClassCastException if the created object is not a Fragment.
        return (InstanceCreator.create(
            ClassLocator.instance.locate(ReviewsFragment::class.java)
        ) as Fragment).apply { putArgs(this) }
    }

    override val screenKey: String
        get() = ReviewsFragment::class.java.name

    // Lets the screen be used as a property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this

}
