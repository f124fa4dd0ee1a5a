/*
 * Produces the onboarding dialog shown for manual product input: createDialog locates
 * ProductManualInputOnboardingDialogFragment, creates an instance, casts it to DialogFragment and
 * attaches arg via putArgs. Each call builds a new dialog from the same fixed constructor values.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ProductManualInputOnboardingDialogDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return (InstanceCreator.create(
            ClassLocator.instance.locate(ProductManualInputOnboardingDialogFragment::class.java)
        ) as DialogFragment).apply { putArgs(this) }
    }

    /**
     * Readers of the arguments must use this full class name as the key, since putArgs stores arg
     * under it.
     */
    override val screenKey: String
        get() = ProductManualInputOnboardingDialogFragment::class.java.name

    // Lets the screen be used as a property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
