/*
 * Wraps a no-argument callback that, when invoked, calls close() on the held WebPaymentFragment.
 */
package kz.zenleria.arbuzkz.order.payment.web

import kotlin.Unit

class WebPaymentFragmentWebPaymentContentClosure1x2(private val receiver: WebPaymentFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.close()
    }
}
