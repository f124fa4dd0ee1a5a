/*
 * Lazy-list item that draws a 24-unit spacer followed by the payment-type row for the
 * subscription's card.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.foundation.layout.SizeKt

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.SpacerKt

internal class SubscriptionInfoScreenSubscriptionInfoScreenClosure1x1x3(
    private val subscriptionInfo: SubscriptionInfo,
    private val onPaymentTypeClicked: () -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Uses the same skip rule as the other list items: only changed and 0x51 equal to 16, with the
     * composer skipping, avoids redrawing.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        SpacerKt.Spacer(composer, SizeKt.height(ModifierCompanion.INSTANCE, 24f))
        // Only the paymentCardInfo part of the subscription is passed on. A tap on the row reaches
        // onPaymentTypeClicked unchanged.
        SubscriptionPaymentType(subscriptionInfo.paymentCardInfo, onPaymentTypeClicked, composer, 0)
    }
}
