/*
 * Describes the recommendation destination, which carries a ScreenArgs value: createFragment
 * builds a RecommendationFragment, and putArgs adds arg to its arguments under screenKey, the
 * fragment's fully qualified class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationFragment
import unnamed.BundleBuilder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensRecommendationScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    val arg: ScreenArgs
) : FragmentScreen {

    private fun putArgs(fragment: Fragment) {
        // Code that looks up this entry must use the same key,
        // RecommendationFragment::class.java.name.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment: Fragment = create(RecommendationFragment::class)
        // Done before returning, so the fragment carries arg from the moment the navigator gets
        // it.
        putArgs(fragment)
        return fragment
    }

    override val screenKey: String
        get() = RecommendationFragment::class.java.name

    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
