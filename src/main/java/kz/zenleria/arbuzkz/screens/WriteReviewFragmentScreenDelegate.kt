/*
 * Produces the review-writing screen as a Cicerone FragmentScreen: createFragment locates
 * WriteReviewFragment, creates it, casts it to Fragment and attaches arg via putArgs. Nothing is
 * cached between calls, so every call returns a new fragment carrying the same arguments.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class WriteReviewFragmentScreenDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : FragmentScreen {

    private fun putArgs(fragment: Fragment) {
        // Assigning a new bundle replaces any arguments the fragment already had.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        return (InstanceCreator.create(
            ClassLocator.instance.locate(WriteReviewFragment::class.java)
        ) as Fragment).apply { putArgs(this) }
    }

    override val screenKey: String
        get() = WriteReviewFragment::class.java.name

    // Lets the screen be used as a property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this

}
