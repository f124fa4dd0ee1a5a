package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.common.presentation.navigation.ZenleriaWebViewFragment
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ZenleriaWebViewScreenDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs?
): DialogScreen {

    /**
     * Derived from the fragment class name, so every instance of this screen shares one key
     * regardless of its args.
     */
    override val screenKey: String
        get() = ZenleriaWebViewFragment::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        // The bundle key is screenKey, the fragment class name; the dialog must read its arguments
        // back under that same key.
        val args = BundleBuilder.build(
            screenKey to arg
        )
        fragment.arguments = args
    }

    // The dialog is instantiated reflectively; the factory is not consulted.
    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // The cast succeeds only if ZenleriaWebViewFragment is a DialogFragment.
        val dialog = InstanceCreator.create(ZenleriaWebViewFragment::class) as DialogFragment
        putArgs(dialog)
        return dialog
    }

    // Lets this screen serve as a property delegate.
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
