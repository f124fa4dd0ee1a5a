/*
 * Draws the back icon from drawable resources through IconKt.Icon, with no content description, no
 * modifier and one color from ColorUtils.color as its tint. It uses the same skip check as
 * ProfileInfoViewLambda1: if the check does not pass, it calls skipToGroupEnd and draws nothing
 * new.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import kz.zenleria.arbuzkz.R
import unnamed.BrushKt
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.IconKt
import androidx.compose.ui.graphics.painter.Painter
import unnamed.PainterResources

internal object ProfileInfoViewLambda2 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The icon is drawn unless `changed` masked with 0x0000000b equals 2 and the composer is
        // skipping. In that case, the else branch jumps to the end of the group.
        if ((changed and 0x0000000b) != 2 || !(composer as Composer).skipping) {
            val resourceId = R.drawable.icons_system_back
            // The painter is built inside the composition from the composer passed to this lambda,
            // with 0 as its changed flags.
            val painter: Painter = PainterResources.painterResource(resourceId, composer, 0)
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            // Of the color values built in this block, this is the only one bound to a name; it is
            // passed to Icon below as the tint.
            val color8 = ColorUtils.color(4281545523L)
            ColorUtils.color(4294967295L)
            ColorUtils.color(4278190080L)
            ColorUtils.color(4294376695L)
            ColorUtils.color(4293851887L)
            ColorUtils.color(4292145878L)
            ColorUtils.color(4289324204L)
            ColorUtils.color(4285058158L)
            ColorUtils.color(4283681114L)
            ColorUtils.color(4282292035L)
            ColorUtils.color(4280902957L)
            ColorUtils.color(4279843867L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294964438L)
            ColorUtils.color(4294896046L)
            ColorUtils.color(4294494543L)
            ColorUtils.color(4294890338L)
            ColorUtils.color(4293963310L)
            ColorUtils.color(4286540081L)
            ColorUtils.color(4283252765L)
            ColorUtils.color(4287661567L)
            ColorUtils.color(4294339824L)
            ColorUtils.color(4291922164L)
            ColorUtils.color(4292467161L)
            ColorUtils.color(4293388287L)
            ColorUtils.color(4280163870L)
            ColorUtils.color(4294278464L)
            ColorUtils.color(4294788152L)
            ColorUtils.color(4294788152L)
            ColorUtils.color(4278601810L)
            BrushKt.colorsOf(4279551579L, 4290891865L, 1295793219)
            BrushKt.colorsFrom(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            // Icon gets the painter and the tint, and null for both contentDescription and
            // modifier. The flags `changed` and `changed1` are fixed values, because none of these
            // arguments vary between calls.
            IconKt.Icon(
                painter = painter,
                contentDescription = null,
                modifier = null,
                tint = color8,
                composer = composer,
                changed = 0x38,
                changed1 = 4
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
