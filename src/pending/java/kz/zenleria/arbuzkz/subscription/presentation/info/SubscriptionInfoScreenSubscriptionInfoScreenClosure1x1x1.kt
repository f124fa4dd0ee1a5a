/*
 * Lazy-list item that draws a 12-unit spacer followed by the benefits block, passing InfoBenefits
 * the opacity read through statusOpacity from the captured StatusOpacityState.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.foundation.layout.SizeKt

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.SpacerKt
import unnamed.StatusOpacityState

internal class SubscriptionInfoScreenSubscriptionInfoScreenClosure1x1x1(
    private val statusOpacityDelegate: StatusOpacityState,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * With the 0x51 mask, changed = 16 is the only pattern that may skip; for example 17 sets bit
     * 0 and always redraws. Skipping still needs the composer to be in skipping mode.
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
        SpacerKt.Spacer(composer, SizeKt.height(ModifierCompanion.INSTANCE, 12f))
        // Opacity is read each time this item composes, so the benefits block follows the current
        // value held by the delegate.
        InfoBenefits(statusOpacity(statusOpacityDelegate), composer, 0)
    }
}
