/*
 * Draws one icon, tinted with a color taken from a fixed run of color calls. Neither scope nor
 * changed is read, so there is no skipping check and the icon is emitted on every call. The colors
 * are worked out again on each call rather than remembered through the composer.
 * ComposableSingletonsSortTypesScreen wraps this object as lambda_1, so every use shares the same
 * instance.
 */
package kz.zenleria.arbuzkz.catalog.presentation.sort

import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.IconComposables
import unnamed.UtilityFunctions

internal object SortTypesScreenAnimatedLambda : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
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
        // destructiveColor is one of the results of this run of color calls and becomes the icon's
        // tint below.
        val destructiveColor = ColorUtils.color(4283681114L)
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
        UtilityFunctions.resolveColors(4279551579L, 4290891865L, 1295793219)
        UtilityFunctions.resolveMixedColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Icon receives null first, destructiveColor second and the float 2f third. The remaining
        // numbers pass through unchanged, and composer is the current composition.
        IconComposables.Icon(
            null,
            destructiveColor,
            2f,
            0L,
            0,
            composer,
            384,
            25,
        )
    }
}
