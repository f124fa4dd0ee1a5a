/*
 * Fetches the fragment's Args from its arguments bundle, where the key is the fragment's own class
 * name.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import unnamed.Wq1

class PayBoxPaymentCardFragmentSpecialInlinedGetFragmentArgsClosure(
    private val fragment: Fragment
) : Function0<PayBoxPaymentCardFragment.Args> {

    override fun invoke(): PayBoxPaymentCardFragment.Args {
        val bundle = fragment.requireArguments()
        val name = fragment.javaClass.name
        // SDK 33 and above read through Wq1.z, and older versions use getParcelable.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            Wq1.z(bundle, name) as Parcelable?
        } else {
            bundle.getParcelable<Parcelable>(name)
        }
        // A missing entry, or one of another type, becomes IllegalStateException.
        return parcelable as? PayBoxPaymentCardFragment.Args
            ?: throw IllegalStateException("$fragment has null arguments")
    }
}
