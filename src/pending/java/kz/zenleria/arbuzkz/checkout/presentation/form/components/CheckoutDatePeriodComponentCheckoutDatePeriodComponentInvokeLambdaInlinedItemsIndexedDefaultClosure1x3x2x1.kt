/*
 * Maps a list index to a key by passing that index and its period to the given key function.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod

internal class CheckoutDatePeriodComponentCheckoutDatePeriodComponentInvokeLambdaInlinedItemsIndexedDefaultClosure1x3x2x1(private val key: (Int, ShippingPeriod) -> Any, private val items: List<ShippingPeriod>) :
    (Int) -> Any {

    override fun invoke(index: Int): Any {
        // An index outside the list throws.
        return this.key(index, this.items[index])
    }
}
