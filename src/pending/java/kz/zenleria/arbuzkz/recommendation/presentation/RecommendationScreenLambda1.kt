/*
 * Draws the system back icon for the recommendation screen, tinted with one colour from the
 * palette. invoke has Compose's (Composer, Int) shape: when the change flags and the composer
 * allow skipping, it jumps to the end of its group. Otherwise it loads the painter, evaluates the
 * palette and emits the icon. The object holds no state, and RecommendationScreenSingletons wraps
 * it as lambda_1.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import kz.zenleria.arbuzkz.R
import unnamed.ColorUtils
import unnamed.ComposeButtonsRow
import androidx.compose.runtime.Composer
import unnamed.IconComposables
import unnamed.PaletteUtils

internal object RecommendationScreenLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0b1011 != 0b0010 || !(composer as Composer).isSkipping()) {
            // The back drawable is loaded through the composer, so it is read again on each pass
            // that is not skipped.
            val painter = ComposeButtonsRow.painterResource(R.drawable.icons_system_back, composer, 0)
            // The whole palette is evaluated; only the dark grey color tints the icon
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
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
            PaletteUtils.blendPair(4279551579L, 4290891865L, 1295793219)
            PaletteUtils.blendTriple(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            // No modifier is passed, unlike the close icon in RecommendationScreenLambda2. The
            // painter and tint from above are the only values this function computes for the call.
            IconComposables.icon(
                painter,
                null,
                null,
                tint,
                composer,
                56,
                4
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
