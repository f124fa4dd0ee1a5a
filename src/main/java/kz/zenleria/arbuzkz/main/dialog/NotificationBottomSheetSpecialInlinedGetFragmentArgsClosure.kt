/*
 * Supplies NotificationBottomSheet.Args on demand by reading the Parcelable stored in the
 * fragment's arguments. The key is the fragment's runtime class name. It fails with an exception
 * when the value is absent.
 */
package kz.zenleria.arbuzkz.main.dialog

import android.os.Build
import androidx.fragment.app.Fragment

/** Reads the sheet's args, stored under the fragment's class name. */
class NotificationBottomSheetSpecialInlinedGetFragmentArgsClosure(
    private val fragment: Fragment,
) : () -> NotificationBottomSheet.Args {

    final override fun invoke(): NotificationBottomSheet.Args {
        val bundle = fragment.requireArguments()
        // The key is the runtime class name, so a subclass would look under its own name.
        val name = fragment::class.java.name
        // 33 is TIRAMISU, where the type-checked getParcelable overload becomes available.
        val parcelable: Any? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(name, NotificationBottomSheet.Args::class.java)
        } else {
            @Suppress("Deprecation")
            bundle.getParcelable(name)
        }
        // The safe cast turns a value of the wrong type into null, so a missing value and a
        // wrongly typed one both end in the exception below.
        val args = parcelable as? NotificationBottomSheet.Args
        if (args == null) {
            throw IllegalStateException("$fragment has null arguments")
        } else {
            return args
        }
    }
}
