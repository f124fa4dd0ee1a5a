/*
 * Draws the drawable R.drawable.icons_system_back as an icon tinted with one palette color, as a
 * Function2 block with no receiver. The painter is loaded first, then the palette is evaluated in
 * sequence and only the tint is kept, and both go to IconKt.icon with the composer. When the skip
 * test passes, none of this runs and the composer jumps to the end of the group.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.R

import unnamed.ColorSets
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.IconKt
import unnamed.PainterResources

/**
 * It takes no LazyItemScope, so its skip test masks changed with 0xB rather than the 0x51 used by
 * the item lambdas in this package.
 */
internal object ComposableSingletonsOrderDetailsFragmentKtClosure : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs unless nothing changed and the composer may skip this group
        if ((changed and 0xB) != 2 || !(composer as Composer).isSkipping()) {
            // The call takes the current composer, so the painter is resolved during this
            // composition pass on every run that is not skipped.
            val painterResources = PainterResources.painterResource(R.drawable.icons_system_back, composer, 0)
            // Palette colors; only the tint is used
            ColorUtils.colorOf(4294967295L)
            ColorUtils.colorOf(4294769916L)
            ColorUtils.colorOf(4294309365L)
            ColorUtils.colorOf(4293322470L)
            ColorUtils.colorOf(4290624957L)
            ColorUtils.colorOf(4286743170L)
            ColorUtils.colorOf(4287731353L)
            ColorUtils.colorOf(4283387727L)
            // The ninth palette call supplies the tint; it is chosen by its position alone, so
            // inserting or removing a call above it changes which color the icon gets.
            val tint = ColorUtils.colorOf(4281545523L)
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
            // This call is the only one through which painterResources and tint reach the screen;
            // the composer is passed along so the icon joins this composition group.
            IconKt.icon(painterResources, null, null, tint, composer, 0x38, 0x4)
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
