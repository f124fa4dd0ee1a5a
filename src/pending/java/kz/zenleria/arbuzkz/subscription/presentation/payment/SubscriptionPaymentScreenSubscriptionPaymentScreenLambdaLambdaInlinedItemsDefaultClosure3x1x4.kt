/*
 * Composes one item of the payment-method lazy list. The generic invoke casts its four arguments
 * and calls the typed one. That one merges change bits into dirty, fetches the item at index and
 * draws PaymentMethodRow with a flag saying whether the item equals the selected method.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class SubscriptionPaymentScreenSubscriptionPaymentScreenLambdaLambdaInlinedItemsDefaultClosure3x1x4(
    private val items: List<SubscriptionPaymentMethod>,
    private val selectedPaymentMethod: SubscriptionPaymentMethod?,
    private val onSelectPaymentMethod: Function1<SubscriptionPaymentMethod, Unit>
) : Function4 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        invoke(o as LazyItemScope, (o1 as Number).toInt(), o2 as Composer, (o3 as Number).toInt())
        return Unit
    }

    fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if ((composer as Composer).g(lazyItemScope)) 4 else 2)
        }
        if ((dirty and 48) == 0) {
            dirty = dirty or (if ((composer as Composer).e(index)) 32 else 16)
        }
        // Skipping needs bit 128 from changed, which this method never sets. With changed 128 and
        // both g and e false, dirty is 128|2|16 = 146, which may skip; with changed 0, dirty is
        // 18, so the row is always drawn.
        val composerImpl = composer as Composer
        // Draws the row unless nothing changed and recomposition can be skipped
        if ((dirty and 147) != 146 || !composerImpl.z()) {
            val item = items.get(index)
            composerImpl.S(1790003528)
            PaymentMethodRow(item, selectedPaymentMethod == item, onSelectPaymentMethod, false, composerImpl, 0, 8)
            composerImpl.r(false)
            return
        }
        composerImpl.M()
    }
}
