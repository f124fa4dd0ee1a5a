/*
 * Holds one shared composable lambda used as a lazy list item, taking the item scope, index,
 * composer and change mask. It builds a background modifier from the first resolved colour and a
 * 12f rounded shape. That modifier goes, with an 8f spacing, into a LoadingRegularProductCard, and
 * a spacer of the same 8f follows. Neither the index nor the item scope is read, so every item
 * renders identically.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kz.zenleria.arbuzkz.product.view.LoadingRegularProductCard
import unnamed.ColorPalette
import unnamed.Colors
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.RoundedShapes
import unnamed.Spacers
import unnamed.getSkipping

object ComposableSingletonsHomeImageCarrouselComponentKt {
    internal var lambda_1: Function4 = ComposableLambda({ itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
        if ((changed and 0x281) == 128) {
            // 0x281 keeps bits 512, 128 and 1 of the mask. For example, changed = 128 gives 128
            // and may skip, while changed = 129 gives 129 and always recomposes.
            val composerImpl = composer as Composer
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                return@ComposableLambda
            }
        }
        val modifierCompanion = ModifierCompanion.INSTANCE
        // Only the first resolved colour is used, as the card background
        val background = Colors.color(4294967295L)
        Colors.color(4294769916L)
        Colors.color(4294309365L)
        Colors.color(4293322470L)
        Colors.color(4290624957L)
        Colors.color(4286743170L)
        Colors.color(4287731353L)
        Colors.color(4283387727L)
        Colors.color(4281545523L)
        Colors.color(4294967295L)
        Colors.color(4278190080L)
        Colors.color(4294376695L)
        Colors.color(4293851887L)
        Colors.color(4292145878L)
        Colors.color(4289324204L)
        Colors.color(4285058158L)
        Colors.color(4283681114L)
        Colors.color(4282292035L)
        Colors.color(4280902957L)
        Colors.color(4279843867L)
        Colors.color(4294966255L)
        Colors.color(4294966255L)
        Colors.color(4294964438L)
        Colors.color(4294896046L)
        Colors.color(4294494543L)
        Colors.color(4294890338L)
        Colors.color(4293963310L)
        Colors.color(4286540081L)
        Colors.color(4283252765L)
        Colors.color(4287661567L)
        Colors.color(4294339824L)
        Colors.color(4291922164L)
        Colors.color(4292467161L)
        Colors.color(4293388287L)
        Colors.color(4280163870L)
        Colors.color(4294278464L)
        Colors.color(4294788152L)
        Colors.color(4294788152L)
        Colors.color(4278601810L)
        ColorPalette.resolveColors(4279551579L, 4290891865L, 1295793219)
        ColorPalette.resolveMixedColors(440846560, 441636984, 4278414265L)
        Colors.color(4278240639L)
        // The background colour and the 12f rounded shape are combined into one modifier. That
        // modifier is then passed on together with the spacing.
        val backgroundModifier = androidx.compose.foundation.a.b(modifierCompanion, background, RoundedShapes.rounded(12f))
        // This one value feeds both the card's modifier and the trailing spacer, so changing it
        // alters both.
        val spacing = 8f
        LoadingRegularProductCard(androidx.compose.foundation.layout.a.j(backgroundModifier, spacing), false, composer, 48, 0)
        // The spacer comes after the card within the same item, so each item ends with a gap. No
        // node is emitted here, so no end call is needed.
        Spacers.spacer(composer, androidx.compose.foundation.layout.c.q(modifierCompanion, spacing))
    }, 1418325156, false)
}
