/*
 * A Cicerone screen that builds WriteReviewSuccessFragment through FlowUtils.createInstance, keys
 * itself by that fragment's class name, and can be read as a delegated property that yields the
 * same screen object.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewSuccessFragment
import unnamed.FlowUtils
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ProductScreensWriteReviewSuccessScreenSpecialInlinedFragmentScreenDefaultClosure(
    override val clearContainer: Boolean
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        // The given FragmentFactory is not used, and the created instance is cast to Fragment.
        return FlowUtils.createInstance(WriteReviewSuccessFragment::class) as Fragment
    }

    /**
     * Every instance shares this key, whatever its clearContainer value.
     */
    override val screenKey: String
        get() = WriteReviewSuccessFragment::class.java.name

    // Property delegate: the screen itself is the delegated value.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen {
        return this
    }
}
