/*
 * Produces the bottom sheet that starts reviewing several products: createDialog locates
 * StartReviewMultipleProductsBottomSheet, instantiates it, casts it to DialogFragment and attaches
 * arg with putArgs before returning it. The same clearContainer and arg are reused for every
 * dialog this delegate builds.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.StartReviewMultipleProductsBottomSheet
import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class StartReviewMultipleProductsDialogDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    private fun putArgs(fragment: DialogFragment) {
        // A single-entry bundle keyed by the bottom sheet's class name, so the sheet must read arg
        // with that key.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return (InstanceCreator.create(
            ClassLocator.instance.locate(StartReviewMultipleProductsBottomSheet::class.java)
        ) as DialogFragment).apply { putArgs(this) }
    }

    override val screenKey: String
        get() = StartReviewMultipleProductsBottomSheet::class.java.name

    // Lets the screen be used as a property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
