/*
 * Draws a filled spacer as a lazy-list item. A modifier is built from ModifierCompanion and 34 and
 * then 1.0f, the palette is evaluated to pick a background color, and a.b receives the modifier,
 * that color and Shapes.rectangle before its result goes to Spacers.spacer. Apart from the 34, the
 * body matches ComposableSingletonsOrderDetailsFragmentKtClosure2, which uses 24, and
 * ComposableSingletonsOrderDetailsFragmentKtClosure3, which uses 70.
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
 * A singleton object, so one instance serves every list slot it is placed in; it must therefore
 * hold no per-item data.
 */
internal object ComposableSingletonsOrderDetailsFragmentKtClosure14 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 0x10 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The inner call takes ModifierCompanion and 34 and the outer call wraps its result
            // with 1.0f, so the 34 step comes first in the chain.
            val modifier = androidx.compose.foundation.layout.c.d(
                androidx.compose.foundation.layout.c.e(ModifierCompanion, 34), 1.0f
            )
            // Palette colors; only the background is used
            ColorUtils.colorOf(4294967295L)
            ColorUtils.colorOf(4294769916L)
            // The third palette call's result is the only color that reaches the drawing; it is
            // chosen by position, so reordering the calls changes the fill.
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
            // Spacers.spacer takes the composer first and the modifier second, so keep that
            // argument order when editing this call.
            Spacers.spacer(composer, a.b(modifier, background, Shapes.rectangle))
        }
    }
}
