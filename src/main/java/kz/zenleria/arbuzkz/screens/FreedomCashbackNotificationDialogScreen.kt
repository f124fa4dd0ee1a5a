/*
 * Describes the cashback notification bottom sheet as a DialogScreen. createDialog creates the
 * fragment, casts it to DialogFragment and passes it to putArgs, which stores arg under screenKey.
 * The screen identifier and the bundle key are the same string.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback.FreedomCashbackNotificationBottomSheetFragment
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.Instantiator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class FreedomCashbackNotificationDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    /**
     * Uses the fragment's fully qualified JVM class name, so renaming or moving that class changes
     * both the screen key and the argument key.
     */
    override val screenKey: String
        get() = FreedomCashbackNotificationBottomSheetFragment::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        // Assigning arguments replaces any bundle the fragment already held.
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return (Instantiator.createInstance(FreedomCashbackNotificationBottomSheetFragment::class) as DialogFragment)
            .apply {
                putArgs(this)
            }
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
