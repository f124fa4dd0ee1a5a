/*
 * Holds one cached composable lambda that draws the icon from R.drawable.icons_system_back. When
 * Compose reports no change and allows skipping, the lambda jumps to the end of its group.
 * Otherwise it loads the painter, evaluates a full color palette in a fixed order, takes one entry
 * as the tint, and passes painter and tint to IconComposables.icon.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import kz.zenleria.arbuzkz.R
import unnamed.ColorPalette
import unnamed.ColorUtils
import unnamed.ComposableLambdaWrapper
import androidx.compose.runtime.Composer
import unnamed.IconComposables
import unnamed.PainterResources

object `ComposableSingletons$AddPayBoxCardScreenKt` {
    /**
     * Stored once on the object, so every reader of this field shares the same lambda instance.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = ComposableLambdaWrapper(
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0b) == 2 && (`$composer` as Composer).skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                // The painter is resolved through the composer before any color is evaluated and
                // is handed unchanged to the icon call.
                val painter = PainterResources.painterResource(R.drawable.icons_system_back, `$composer`, 0)
                // The whole palette is evaluated inline; only the tint is used here
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                ColorUtils.color(4283387727L)
                // The tint is the ninth color evaluated in this sequence; picking another entry
                // means moving this binding to that line.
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
                ColorPalette.buildColorSet(4279551579L, 4290891865L, 1295793219)
                ColorPalette.buildTintSet(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Draws the painter with the chosen tint; the two nulls and the trailing 56 and 4
                // are fixed values on every pass.
                IconComposables.icon(
                    painter,
                    null,
                    null,
                    tint,
                    `$composer`,
                    56,
                    4
                )
            }
        },
        966296201,
        false
    )
}
