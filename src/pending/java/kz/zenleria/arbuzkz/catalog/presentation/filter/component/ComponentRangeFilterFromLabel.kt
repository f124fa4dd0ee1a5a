/*
 * Shows the FilterPriceFrom string as a Text in the typography's label style, colored with one
 * value from a fixed run of palette colors. The string is looked up first, then the color is
 * chosen, then Text receives both. ComponentRangeFilterToLabel has the same body apart from the
 * string key, so a change to the style or color has to be made in both to keep the two labels
 * alike. When the masked changed flags equal 2 and the composer is skipping, skipToGroupEnd reuses
 * the previous Text instead.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import unnamed.ColorUtils
import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import unnamed.PaletteColors
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable

internal object ComponentRangeFilterFromLabel : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Example: changed = 2 or 6 masks to 2 and can skip; changed = 0 masks to 0, and the label
        // is always composed again.
        if (changed and 11 != 2 || !(composer as Composer).skipping) {
            val text = StringResources.stringResource(
                RateTextKeys.FilterPriceFrom,
                arrayOf<Any>(),
                composer,
            )
            // Palette colors; only the text color is used
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            // The sixth value in the run is the text color; CheckFilterListIcon takes the ninth
            // from the same run.
            val color = ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            ColorUtils.color(4281545523L)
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
            // Text gets the string, the color and the label style; the other slots ahead of the
            // style are zero, false or null constants.
            TextComposable.Text(
                text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ComposeUtils.getTypography().labelStyle, composer, 0, 0, 65530
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
