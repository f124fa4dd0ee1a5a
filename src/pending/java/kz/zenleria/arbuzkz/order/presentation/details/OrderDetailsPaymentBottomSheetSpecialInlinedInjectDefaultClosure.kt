/*
 * Resolves an oq0 instance when called. It passes the oq0 class, the optional Koin qualifier and
 * the optional parameters producer to the object that xJ.K returns for callbacks.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import android.content.ComponentCallbacks

import kotlin.jvm.functions.Function0

import unnamed.SK1
import unnamed.oq0
import org.koin.core.qualifier.Qualifier
import unnamed.xJ

class OrderDetailsPaymentBottomSheetSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
) : Function0<oq0> {
    override fun invoke(): oq0 = xJ.K(callbacks).a(SK1.a.b(oq0::class.java), qualifier, parameters)
}
