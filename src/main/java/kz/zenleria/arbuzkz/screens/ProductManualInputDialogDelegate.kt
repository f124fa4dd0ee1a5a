/*
 * Produces the dialog for manual product input: createDialog locates
 * ProductManualInputDialogFragment, instantiates it, casts it to DialogFragment and hands it to
 * putArgs before returning. clearContainer and arg are fixed at construction and reused on every
 * call.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ProductManualInputDialogDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    /**
     * The cast throws ClassCastException if the created object is not a DialogFragment, so the
     * located class must extend it.
     */
    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return (InstanceCreator.create(
            ClassLocator.instance.locate(ProductManualInputDialogFragment::class.java)
        ) as DialogFragment).apply { putArgs(this) }
    }

    override val screenKey: String
        get() = ProductManualInputDialogFragment::class.java.name

    // Lets the screen be used as a property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
