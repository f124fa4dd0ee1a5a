/*
 * Reads OrdersFragment.Args from the fragment's argument bundle, stored under the Args class's
 * qualified name, and throws when they can't be obtained.
 */
package kz.zenleria.arbuzkz.order

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

class OrdersFragmentSpecialInlinedGetFragmentArgsClosure(
    private val fragment: Fragment,
) : () -> OrdersFragment.Args {
    override fun invoke(): OrdersFragment.Args {
        // Throws IllegalStateException if the fragment has no argument bundle at all.
        val bundle = fragment.requireArguments()
        val key = OrdersFragment.Args::class.qualifiedName.orEmpty()
        val parcelable: Parcelable? =
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(key, Parcelable::class.java)
            } else {
                bundle.getParcelable(key)
            }
        // as? yields null for a missing value or a different type, and both cases throw.
        return parcelable as? OrdersFragment.Args
            ?: throw IllegalStateException("$fragment has null arguments")
    }
}
