/*
 * Supplies two shared composable lambdas for the nutrition table: one draws a nutrition heading
 * inside a row, and the other draws a ProductNutritionTable filled with fixed sample values. Both
 * check the changed flags first and return early while the composer is skipping, so nothing is
 * emitted again. The heading takes the theme's body2 style, copies it with an 18 sp size and one
 * palette color, and then passes a second palette color as the explicit text color.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.Nutrition
import unnamed.AppStrings
import androidx.compose.foundation.layout.RowScope
import unnamed.ColorOutlines
import unnamed.ColorUtils
import unnamed.ComposableLambda
import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontStyle
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextStyleCopier
import unnamed.TextUnitFactory

/**
 * Each lambda is stored in a val of this object, so it is created once and the same instance is
 * shared by every call site.
 */
internal object `ComposableSingletons$ProductNutritionTableKt` {
    /* Composable lambda rendering the "Nutrition" label of the expandable row. */
    internal val lambda_1: (RowScope, Composer, Int) -> Unit = ComposableLambda(
        content@{ _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16) {
                // Skipping is considered only when the flags masked by 0x51 equal 16; any other
                // flag pattern always redraws the heading.
                val impl = composer as Composer
                // skipToGroupEnd keeps the previously emitted group, and the return stops before
                // the string lookup and all style work.
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                    return@content
                }
            }
            // The heading text is looked up by resource key with an empty argument array, so no
            // placeholders are filled in.
            val text = StringResources.stringResource(AppStrings.NutritionValue, arrayOf<Any>(), composer)
            val typography = ComposeUtils.typography()
            // This 18 sp value replaces the size of body2 in the copied style below.
            val fontSize = TextUnitFactory.sp(18)
            // Evaluates the whole palette; only selected colors are used.
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            // This palette entry becomes the color stored inside textStyle.
            val styleColor = ColorUtils.color(4283387727L)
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
            ColorOutlines.outlinedColors(4279551579L, 4290891865L, 1295793219)
            ColorOutlines.outlinedColorsReversed(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            val fontStyle = FontStyle(0)
            // Starts from typography.body2 and supplies styleColor, fontSize and fontStyle, with
            // the remaining style arguments given as null or zero.
            val textStyle = TextStyleCopier.copyWith(
                typography.body2, styleColor, fontSize, null, fontStyle, null, 0L, 0, 0L, null, null, 16777204
            )
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            // textColor is a different palette entry from styleColor, and it is passed to text
            // directly alongside textStyle.
            val textColor = ColorUtils.color(4281545523L)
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
            ColorOutlines.outlinedColors(4279551579L, 4290891865L, 1295793219)
            ColorOutlines.outlinedColorsReversed(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            // Emits the heading string, using both the explicit textColor and the copied
            // textStyle.
            TextComposable.text(
                text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 65530
            )
        },
        -879191387,
        false
    )

    /* Composable lambda rendering a ProductNutritionTable with sample values. */
    internal val lambda_2: (Composer, Int) -> Unit = ComposableLambda(
        content@{ composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2) {
                // Here the mask is 0xb and the expected value is 2, because this lambda takes no
                // scope parameter; otherwise the skip logic matches lambda_1.
                val impl = composer as Composer
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                    return@content
                }
            }
            // The sample Nutrition is built from four strings, two of which use a comma decimal,
            // such as "0,6" and "7,4".
            ProductNutritionTable(Nutrition("35", "0,6", "0,3", "7,4"), null, null, composer, 0, 6)
        },
        -212923590,
        false
    )
}
