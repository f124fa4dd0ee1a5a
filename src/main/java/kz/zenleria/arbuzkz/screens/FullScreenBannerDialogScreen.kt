/*
 * Wraps the fullscreen banner fragment as a DialogScreen. The created fragment carries arg in a
 * bundle keyed by screenKey, which is the fragment's class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.banner.FullscreenBannerFragment
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.Instantiator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class FullScreenBannerDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    /**
     * A getter, not a stored field, so the name is resolved on each access.
     */
    override val screenKey: String
        get() = FullscreenBannerFragment::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // Arguments are attached inside apply, so the caller receives a fragment that already has
        // them, or a ClassCastException if the class is not a DialogFragment.
        return (Instantiator.createInstance(FullscreenBannerFragment::class) as DialogFragment).apply {
            putArgs(this)
        }
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
