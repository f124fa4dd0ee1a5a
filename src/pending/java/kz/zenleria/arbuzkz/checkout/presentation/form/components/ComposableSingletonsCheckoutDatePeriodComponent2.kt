/*
 * Renders the app name as label-styled text over a rounded background, in the same way as the 12
 * variant except that it passes 32 to a.j.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import unnamed.FoundationLayoutA as a
import unnamed.AppTheme
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.ModifierDecorations
import unnamed.StringKey
import unnamed.StringResources
import unnamed.TextComposable

internal object ComposableSingletonsCheckoutDatePeriodComponent2 :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The mask and expected bits match the 12 variant; changed = 80 gives 80 and 81 = 80, not
        // 16, so the body runs.
        if (changed and 0b0101_0001 == 0b0001_0000) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Only this 32 differs from the other item body, so changing it affects just the item
        // drawn through lambda_2.
        val modifier = a.j(ModifierDecorations.roundedBackground(ModifierCompanion.INSTANCE, 10, 0L, composer, 2), 32)
        TextComposable.text(
            StringResources.stringResource(StringKey.AppName, arrayOf<Any>(), composer), modifier, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography().labelStyle, composer, 0, 0, 65532
        )
    }
}
