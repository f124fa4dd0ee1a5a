/*
 * Reads the WebPaymentFragment.Args parcelable from a fragment's arguments bundle and fails fast
 * when it is absent or of another type.
 */
package kz.zenleria.arbuzkz.order.payment.web

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.BundleApi33

class WebPaymentFragmentSpecialInlinedGetFragmentArgsClosure(private val fragment: Fragment) :
    Function0<WebPaymentFragment.Args> {
    override fun invoke(): WebPaymentFragment.Args {
        val bundle = fragment.requireArguments()
        // Arguments are stored under the fragment's class name
        val key = fragment::class.java.name

        // API 33 and later go through BundleApi33.getParcelable; older versions use the untyped
        // Bundle.getParcelable.
        val args: Parcelable? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleApi33.getParcelable(bundle, key) as Parcelable?
            } else {
                bundle.getParcelable(key)
            }

        // A missing value and a different Parcelable type both end in IllegalStateException from
        // error(); requireArguments already throws when no bundle is set.
        return args as? WebPaymentFragment.Args ?: error("$fragment has null arguments")
    }
}
