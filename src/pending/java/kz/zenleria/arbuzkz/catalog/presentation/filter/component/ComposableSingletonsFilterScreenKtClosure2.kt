/*
 * Shows a CircularProgressIndicator inside an AnimatedVisibilityScope, colored with one value from
 * the same fixed run of palette colors that the labels and CheckFilterListIcon use. Unlike the
 * other bodies here, it has no changed or skipping test, so every call computes the colors and
 * emits the indicator. The generic invoke unpacks its three untyped arguments and forwards them to
 * the typed invoke.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.IconKt2
import unnamed.PaletteColors

internal object ComposableSingletonsFilterScreenKtClosure2 : Function3 {
    operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        // Palette colors; only the indicator color is used
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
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
        // The seventeenth value is the indicator color; the labels take the sixth and
        // CheckFilterListIcon the ninth.
        val indicatorColor = ColorUtils.color(4283681114L)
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
        // The color fills the second slot; the other arguments, including 2 and 0L, are fixed
        // constants.
        IconKt2.CircularProgressIndicator(null, indicatorColor, 2, 0L, 0, composer, 384, 25)
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Casts fail with an exception if a caller passes other types; changed may be any Number
        // and is narrowed with toInt.
        invoke(scope as AnimatedVisibilityScope, composer as Composer?, (changed as Number).toInt())
        return Unit
    }
}
