/*
 * Lazy-list item that draws a 16-unit spacer and then SubscriptionInfoCard for the captured
 * subscriptionInfo.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.foundation.layout.SizeKt

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.SpacerKt

internal class SubscriptionInfoScreenSubscriptionInfoScreenClosure1x1x2(
    private val subscriptionInfo: SubscriptionInfo,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Skips only when changed and 0x51 equals 16 and the composer is skipping; otherwise it emits
     * the spacer and the card again. The LazyItemScope argument is not used.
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
        SpacerKt.Spacer(composer, SizeKt.height(ModifierCompanion.INSTANCE, 16f))
        // The card receives the whole SubscriptionInfo captured when this item was created, not a
        // value looked up during composition.
        SubscriptionInfoCard(subscriptionInfo, composer, 8)
    }
}
