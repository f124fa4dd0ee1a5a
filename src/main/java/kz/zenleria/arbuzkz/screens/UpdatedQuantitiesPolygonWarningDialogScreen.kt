/*
 * Produces the polygon warning bottom sheet as a DialogScreen. createDialog instantiates the
 * fragment, casts it to DialogFragment and stores arg in its arguments, keyed by screenKey. The
 * fragment's class name is therefore both the screen identity and the argument key.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.PolygonWarningBottomSheetFragment
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.Instantiator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class UpdatedQuantitiesPolygonWarningDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    /**
     * Reads the fragment's JVM class name each time; moving the class to another package changes
     * this value.
     */
    override val screenKey: String
        get() = PolygonWarningBottomSheetFragment::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        // This overwrites any arguments the fragment was created with.
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return (Instantiator.createInstance(PolygonWarningBottomSheetFragment::class) as DialogFragment)
            .apply {
                putArgs(this)
            }
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
