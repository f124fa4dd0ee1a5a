package kz.zenleria.arbuzkz.checkout.presentation.form.components

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod

// Content type lookup: every period item shares the same (null) content type
internal class CheckoutDatePeriodComponentCheckoutDatePeriodComponentInvokeLambdaInlinedItemsIndexedDefaultClosure1x3x2x2(
    private val items: List<ShippingPeriod>,
) : (Int) -> Any? {

    /**
     * The items read keeps the bounds check on the index before returning null.
     */
    override fun invoke(index: Int): Any? {
        this.items[index]
        return null
    }
}
