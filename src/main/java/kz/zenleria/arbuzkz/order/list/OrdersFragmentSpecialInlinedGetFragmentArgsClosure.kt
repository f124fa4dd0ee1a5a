/*
 * Reads the fragment's typed arguments from the bundle entry keyed by the fragment's runtime class
 * name. requireArguments throws first if no bundle was set.
 */
package kz.zenleria.arbuzkz.order.list

import android.os.Build
import android.os.Parcelable

/**
 * Reads the [OrdersFragment.Args] from the fragment's arguments bundle, stored under
 * the fragment's class name.
 **/
class OrdersFragmentSpecialInlinedGetFragmentArgsClosure(
    private val fragment: androidx.fragment.app.Fragment
) : kotlin.Function0<kz.zenleria.arbuzkz.order.list.OrdersFragment.Args> {
    override fun invoke(): kz.zenleria.arbuzkz.order.list.OrdersFragment.Args {
        val argsBundle = fragment.requireArguments()
        val name = fragment.javaClass.name
        // API 33 and later have the class-checked getParcelable overload; older versions use the
        // deprecated untyped one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            argsBundle.getParcelable(name, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            argsBundle.getParcelable(name)
        }
        // A missing entry and an entry of another type both throw IllegalStateException through
        // error.
        return parcelable as? kz.zenleria.arbuzkz.order.list.OrdersFragment.Args
        ?: error("$fragment has null arguments")
    }
}
