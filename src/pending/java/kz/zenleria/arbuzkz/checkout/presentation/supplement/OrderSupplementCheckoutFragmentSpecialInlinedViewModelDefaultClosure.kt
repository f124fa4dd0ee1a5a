/*
 * Wraps a fixed owner in a no-argument function for callers that expect an owner producer.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import androidx.fragment.app.o
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 marks it as a no-argument function.
 */
class OrderSupplementCheckoutFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: o
) : Lambda(
    0
), Function0<o> {
    
    /**
     * Returns the same owner on every call.
     */
    override fun invoke(): o {
        return this.owner
    }
}
