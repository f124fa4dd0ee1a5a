/*
 * Reads the order details arguments that were stored as a Parcelable in the fragment's arguments
 * bundle, using the fragment's class name as the key.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

internal class OrderDetailsFragmentSpecialInlinedGetFragmentArgsClosure(
    private val fragment: Fragment,
) : () -> OrderDetailsFragment.Args {

    override fun invoke(): OrderDetailsFragment.Args {
        val arguments = fragment.requireArguments()
        val key = fragment::class.java.name

        // Android 13 and up use the typed lookup, while older versions fall back to the untyped
        // call.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(key, Parcelable::class.java)
        } else {
            arguments.getParcelable<Parcelable>(key)
        }
        val args = parcelable as? OrderDetailsFragment.Args

        return checkNotNull(args) { "$fragment has null arguments" }
    }
}
