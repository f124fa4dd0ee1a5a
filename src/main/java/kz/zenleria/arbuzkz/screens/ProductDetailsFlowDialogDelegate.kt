/*
 * Produces the product details flow dialog for navigation: createDialog locates
 * ProductDetailsFlowFragment, creates it, casts it to DialogFragment and lets putArgs attach arg.
 * Both constructor values stay fixed, so every call yields a fresh dialog carrying the same
 * arguments.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFlowFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ProductDetailsFlowDialogDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    private fun putArgs(fragment: DialogFragment) {
        // The bundle holds one entry, arg under screenKey, and replaces any arguments the dialog
        // already had.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return (InstanceCreator.create(
            ClassLocator.instance.locate(ProductDetailsFlowFragment::class.java)
        ) as DialogFragment).apply { putArgs(this) }
    }

    override val screenKey: String
        get() = ProductDetailsFlowFragment::class.java.name

    // Lets the screen be used as a property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
