package kz.zenleria.arbuzkz.checkout.presentation.supplement

import androidx.fragment.app.o
import unnamed.HT0

class OrderSupplementCheckoutFragmentSpecialInlinedViewModelDefaultClosure(
    private val owner: o
) : HT0(
    0
), Function0<o> {
    
    /**
     * Returns the same owner on every call.
     */
    override fun invoke(): o {
        return this.owner
    }
}
