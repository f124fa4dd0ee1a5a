/*
 * Reads the sheet's Args from the fragment's argument bundle. It looks them up under a key derived
 * from the Args class and fails with an exception when they are absent or of another type.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

import unnamed.SK1
import unnamed.WH
import unnamed.gR

class OrderDetailsPaymentBottomSheetSpecialInlinedGetFragmentArgsClosure(
    private val fragment: Fragment,
) : Function0<OrderDetailsPaymentBottomSheet.Args> {
    override fun invoke(): OrderDetailsPaymentBottomSheet.Args {
        val n: Bundle = fragment.requireArguments()
        // The arguments are stored under the class's simple name.
        val simpleName: String = SK1.a.b(OrderDetailsPaymentBottomSheet.Args::class.java).c() ?: ""
        // From API 33 the lookup goes through WH.p. Older versions call Bundle.getParcelable,
        // which is deprecated from that level.
        val parcelable: Parcelable? =
            if ((Build.VERSION.SDK_INT >= 33)) {
                 WH.p(n, simpleName) as Parcelable?
            } else {
                n.getParcelable(simpleName)
            }
        // A missing entry and an entry of another type both end in IllegalStateException.
        // requireArguments already throws if there is no bundle at all.
        return parcelable as? OrderDetailsPaymentBottomSheet.Args
            ?: throw IllegalStateException(gR.i(fragment, " has null arguments"))
    }
}
