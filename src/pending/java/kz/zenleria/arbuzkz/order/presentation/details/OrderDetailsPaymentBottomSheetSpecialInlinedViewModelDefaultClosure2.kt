/*
 * Builds the OrderDetailsPaymentViewModel on demand. It takes the view-model store from whatever
 * ownerProducer returns, picks the creation extras and gets a scope from the fragment through
 * xJ.K. It then hands all of these, with the qualifier and parameters, to fF2.O.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

import unnamed.AA2
import unnamed.BA2
import unnamed.KW1
import unnamed.MS
import unnamed.SK1
import unnamed.fF2
import org.koin.core.qualifier.Qualifier
import unnamed.xJ

class OrderDetailsPaymentBottomSheetSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>,
    private val extrasProducer: Function0<MS>?,
    private val parameters: Function0<*>?,
) : Function0<OrderDetailsPaymentViewModel> {
    override fun invoke(): OrderDetailsPaymentViewModel {
        // The result of ownerProducer must be a BA2. Anything else throws ClassCastException
        // before any lookup is made.
        val viewModelStore: AA2 = (ownerProducer.invoke() as BA2).viewModelStore
        // Fall back to the fragment's default extras when none are produced.
        val extras: MS = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope: KW1 = xJ.K(fragment)
        // The key class is OrderDetailsPaymentViewModel, and the third argument is always null.
        return fF2.O(
            SK1.a.b(OrderDetailsPaymentViewModel::class.java),
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
