/*
 * Draws one icon from the drawable icons_system_back as a two-argument composable body, tinted
 * with a color picked from a fixed run of palette values. The changed flags and the composer
 * decide between drawing it and skipping it; a skip calls skipToGroupEnd so the output of the last
 * composition is reused. The object keeps no state, so every composition that refers to it shares
 * the one instance.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import kz.zenleria.arbuzkz.R
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.IconKt
import androidx.compose.ui.graphics.painter.Painter
import unnamed.PainterResources
import unnamed.PaletteColors

internal object CheckFilterListIcon : (Composer?, Int) -> Unit {
    /**
     * Example: changed = 2 or 6 masks to 2, so the icon is skipped if composer.skipping is true;
     * changed = 0 or 3 masks to 0 or 3, so the icon is drawn.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Mask 11 = 8 + 2 + 1. Only the value 2 under this mask, together with a skipping
        // composer, lets the icon be skipped. Otherwise the cast to Composer is never reached.
        if (changed and 11 != 2 || !(composer as Composer).skipping) {
            val painter: Painter = PainterResources.painterResource(R.drawable.icons_system_back, composer, 0)
            // Palette colors; only the tint is used
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            // The ninth value in this run becomes the tint; picking a different line here recolors
            // the icon.
            val tint = ColorUtils.color(4281545523L)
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
            PaletteColors.fromLongsAndInt(4279551579L, 4290891865L, 1295793219)
            PaletteColors.fromIntsAndLong(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            // The painter and the tint computed above fill the first and fourth positions; the
            // other arguments are fixed constants.
            IconKt.Icon(painter, null, null, tint, composer, 56, 4)
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
