/*
 * Renders one lazy-list item: the app name string as text in the label style, with a modifier
 * built from a rounded background and then a.j with 12.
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

internal object ComposableSingletonsCheckoutDatePeriodComponent1 :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skipping is possible only when the bits masked by 0b0101_0001 equal 0b0001_0000; changed
        // = 16 qualifies, while changed = 17 gives 17 and runs the body.
        if (changed and 0b0101_0001 == 0b0001_0000) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // roundedBackground is applied to the empty modifier first, and a.j then receives that
        // result with 12; the sibling body uses 32 here.
        val modifier = a.j(ModifierDecorations.roundedBackground(ModifierCompanion.INSTANCE, 10, 0L, composer, 2), 12)
        TextComposable.text(
            StringResources.stringResource(StringKey.AppName, arrayOf<Any>(), composer), modifier, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography().labelStyle, composer, 0, 0, 65532
        )
    }
}
