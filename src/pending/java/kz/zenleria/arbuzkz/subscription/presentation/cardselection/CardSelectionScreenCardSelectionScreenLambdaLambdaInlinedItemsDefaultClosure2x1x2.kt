/*
 * Maps a list index to the key computed for the item at that index. An index outside the list
 * throws.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentMethod

class CardSelectionScreenCardSelectionScreenLambdaLambdaInlinedItemsDefaultClosure2x1x2(
    val key: (SubscriptionPaymentMethod) -> Any,
    val items: List<SubscriptionPaymentMethod>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }

}
