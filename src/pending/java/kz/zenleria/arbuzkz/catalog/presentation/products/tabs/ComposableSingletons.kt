/*
 * Holds a prebuilt composable lambda for a lazy-list item that draws one fixed, unselected button
 * labelled with the AppName string.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.tabs

import unnamed.ButtonVariant
import unnamed.ColoredTextButton
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.RateTextKeys
import unnamed.StringResources

object `ComposableSingletons$SubCategoryTabsKt` {
    /**
     * Neither the item scope nor the index is read, so every item this lambda renders looks
     * identical.
     */
    internal var lambda_1: Function4 = ComposableLambda(
        { items: LazyItemScope, index: Int, composer: Composer?, changed: Int ->
            if ((changed and 0x281) == 0x80 && (composer as Composer).z()) {
                composer.M()
            } else {
                // Tapping does nothing because the click handler is empty, and selected is fixed
                // to false, so the button never shows a selected state.
                ColoredTextButton(
                    title = StringResources.getString(RateTextKeys.AppName, arrayOf(), composer),
                    selected = false,
                    onClickLabel = { /* no-op */ },
                    modifier = ButtonVariant.createModifier(ModifierCompanion, 10, 0L, composer, 2),
                )
            }
        },
        1507653524,
        false,
    )
}
