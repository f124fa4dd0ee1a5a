/*
 * Turns the notification permission bottom sheet into a DialogScreen. createDialog instantiates
 * NotificationBottomSheet, casts it to DialogFragment and sets its arguments to a bundle built
 * from screenKey paired with arg.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.main.dialog.NotificationBottomSheet
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.Instantiator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class NotificationPermissionDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    /**
     * Gives kz.zenleria.arbuzkz.main.dialog.NotificationBottomSheet, which serves both as the
     * screen key and as the bundle key.
     */
    override val screenKey: String
        get() = NotificationBottomSheet::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // The cast fails with ClassCastException if the instantiated class is not a
        // DialogFragment.
        return (Instantiator.createInstance(NotificationBottomSheet::class) as DialogFragment)
            .apply {
                putArgs(this)
            }
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
