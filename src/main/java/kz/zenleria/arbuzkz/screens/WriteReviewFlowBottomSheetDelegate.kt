/*
 * Produces the review-writing flow bottom sheet: createDialog locates WriteReviewFlowBottomSheet,
 * creates it, casts it to DialogFragment and passes it to putArgs, which wraps arg in a bundle
 * under screenKey. Each call makes a new instance from the fixed constructor values.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFlowBottomSheet
import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class WriteReviewFlowBottomSheetDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return (InstanceCreator.create(
            ClassLocator.instance.locate(WriteReviewFlowBottomSheet::class.java)
        ) as DialogFragment).apply { putArgs(this) }
    }

    /**
     * Derived from the class, so the key is the same for every instance of this delegate.
     */
    override val screenKey: String
        get() = WriteReviewFlowBottomSheet::class.java.name

    // Lets the screen be used as a property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
