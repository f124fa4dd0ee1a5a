/*
 * Draws a filled spacer as a lazy-list item whose modifier comes from ModifierCompanion with 70,
 * then 1.0f, then a.b with a palette background and Shapes.rectangle. The 70 is the only
 * difference from ComposableSingletonsOrderDetailsFragmentKtClosure2, which uses 24, and
 * ComposableSingletonsOrderDetailsFragmentKtClosure14, which uses 34.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.FoundationA as a

import unnamed.ColorSets
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.Shapes
import unnamed.Spacers

/**
 * A single shared instance, so it must stay free of state that differs between list items.
 */
internal object ComposableSingletonsOrderDetailsFragmentKtClosure3 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 0x10 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The 70 enters through the inner call on ModifierCompanion, and the outer call then
            // applies 1.0f to that result.
            val modifier = androidx.compose.foundation.layout.c.d(
                androidx.compose.foundation.layout.c.e(ModifierCompanion, 70), 1.0f
            )
            // Palette colors; only the background is used
            ColorUtils.colorOf(4294967295L)
            ColorUtils.colorOf(4294769916L)
            // This third palette value is the one handed to a.b; the other results in this run are
            // not kept.
            val background = ColorUtils.colorOf(4294309365L)
            ColorUtils.colorOf(4293322470L)
            ColorUtils.colorOf(4290624957L)
            ColorUtils.colorOf(4286743170L)
            ColorUtils.colorOf(4287731353L)
            ColorUtils.colorOf(4283387727L)
            ColorUtils.colorOf(4281545523L)
            ColorUtils.colorOf(4294967295L)
            ColorUtils.colorOf(4278190080L)
            ColorUtils.colorOf(4294376695L)
            ColorUtils.colorOf(4293851887L)
            ColorUtils.colorOf(4292145878L)
            ColorUtils.colorOf(4289324204L)
            ColorUtils.colorOf(4285058158L)
            ColorUtils.colorOf(4283681114L)
            ColorUtils.colorOf(4282292035L)
            ColorUtils.colorOf(4280902957L)
            ColorUtils.colorOf(4279843867L)
            ColorUtils.colorOf(4294966255L)
            ColorUtils.colorOf(4294966255L)
            ColorUtils.colorOf(4294964438L)
            ColorUtils.colorOf(4294896046L)
            ColorUtils.colorOf(4294494543L)
            ColorUtils.colorOf(4294890338L)
            ColorUtils.colorOf(4293963310L)
            ColorUtils.colorOf(4286540081L)
            ColorUtils.colorOf(4283252765L)
            ColorUtils.colorOf(4287661567L)
            ColorUtils.colorOf(4294339824L)
            ColorUtils.colorOf(4291922164L)
            ColorUtils.colorOf(4292467161L)
            ColorUtils.colorOf(4293388287L)
            ColorUtils.colorOf(4280163870L)
            ColorUtils.colorOf(4294278464L)
            ColorUtils.colorOf(4294788152L)
            ColorUtils.colorOf(4294788152L)
            ColorUtils.colorOf(4278601810L)
            ColorSets.create(4279551579L, 4290891865L, 1295793219)
            ColorSets.createFromInts(440846560, 441636984, 4278414265L)
            ColorUtils.colorOf(4278240639L)
            // The modifier passed here already includes the background from a.b, so the spacer
            // draws a filled rectangle with no content of its own.
            Spacers.spacer(composer, a.b(modifier, background, Shapes.rectangle))
        }
    }
}
