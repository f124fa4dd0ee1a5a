/*
 * Draws each rate option as a rounded, clickable text chip inside a flow row. For every option,
 * the selected flag picks a target background colour and a target text colour. Each colour goes
 * through ColorAnimator, and its current value feeds the modifier chain and the text call. A click
 * only passes that option to onOptionClick. Colours depend solely on isSelected in the given list,
 * so a chip changes colour only when a list with new flags is composed. The composer and flags
 * come from whoever invokes this closure.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import unnamed.FoundationLayoutA as a
import unnamed.ClipModifier
import unnamed.ColorAnimator
import unnamed.ColorPalette
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.FlowRowScope
import unnamed.InteractionSources
import unnamed.ModifierCompanion
import unnamed.PaletteHelper
import unnamed.RippleFactory
import unnamed.RoundedShape
import unnamed.StringResources
import unnamed.TextField
import unnamed.TypographyProvider

// Вспомогательный Composable для списка вариантов
internal class OrderRateFragmentRateOptionListClosure(
    private val options: List<OptionItem>,
    private val onOptionClick: (OptionItem) -> Unit
) : Function3<FlowRowScope, Composer?, Int, Unit> {

    /**
     * Makes one pass over options and emits one text element per item, in list order.
     */
    override fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer?,
        flags: Int
    ) {
        // Пропускаем группу, если композиция может быть пропущена
        if ((flags and 0x51) == 16) {
            // Casting to the non-null Composer type throws if composer is null on this path.
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                // While skipping, no option is recomposed and the previous output is kept as it
                // was.
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // An empty list emits nothing. Because options are emitted in list order, the flow row
        // lays them out in that order.
        options.forEach { option ->
            // Цвета палитры вычисляются целиком, используется только один из них
            val targetBackgroundColor: Long
            // Selected and unselected options take their background from different positions in
            // the same computed sequence of colours.
            if (option.isSelected) {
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
                targetBackgroundColor = ColorUtils.color(4283681114L)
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
                PaletteHelper.evaluatePaletteColors(4279551579L, 4290891865L, 1295793219)
            } else {
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                targetBackgroundColor = ColorUtils.color(4294309365L)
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
                PaletteHelper.evaluatePaletteColors(4279551579L, 4290891865L, 1295793219)
            }
            PaletteHelper.evaluateAccentColors(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)

            // The background target goes to ColorAnimator.animateColor along with the composer and
            // the fixed arguments 0 and 14. The returned state is read below when the modifier is
            // built.
            val backgroundColor = ColorAnimator.animateColor(targetBackgroundColor, null, null, composer, 0, 14)

            val targetTextColor: Long
            if (option.isSelected) {
                // A selected option's text takes its colour from ColorPalette instead of from the
                // computed sequence used for unselected text.
                targetTextColor = ColorPalette.selectedTextColor
            } else {
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                targetTextColor = ColorUtils.color(4283387727L)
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
                PaletteHelper.evaluatePaletteColors(4279551579L, 4290891865L, 1295793219)
                PaletteHelper.evaluateAccentColors(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
            }

            // The text colour goes through the same animateColor call with the same fixed
            // arguments as the background.
            val textColor = ColorAnimator.animateColor(targetTextColor, null, null, composer, 0, 14)

            // The value 6f is passed to a.j together with ModifierCompanion.INSTANCE. The rest of
            // the chip's modifiers are chained onto this result.
            val modifier = a.j(ModifierCompanion.INSTANCE, 6f)
            // Two nested value reads reach the colour that is handed to
            // androidx.compose.foundation.a.b below.
            val backgroundValue = backgroundColor.value.value
            // The same 10f radius shapes both the background call and the clip, so both use one
            // outline.
            val cornerRadius = 10f

            // The chain is built from the inside out. First androidx.compose.foundation.a.b gets
            // the modifier, the colour and the rounded shape. Its result is clipped to that shape.
            // That is passed to androidx.compose.foundation.a.c with a remembered interaction
            // source, a ripple, false, null, the click lambda and 28. Finally a.j with 8f wraps
            // the whole chain.
            val textModifier = a.j(
                androidx.compose.foundation.a.c(
                    ClipModifier.clip(
                        androidx.compose.foundation.a.b(modifier, backgroundValue, RoundedShape.create(cornerRadius)),
                        RoundedShape.create(cornerRadius)
                    ),
                    InteractionSources.rememberSource(composer),
                    RippleFactory.create(0.0f, 7, 0L),
                    false,
                    null,
                    { onOptionClick(option) },
                    28
                ),
                8f
            )
            // The option's textKey is resolved through the composer with no format arguments.
            val text = StringResources.string(option.textKey, emptyArray<Any>(), composer)
            // The typography is fetched per option, and only its textStyle is used.
            val typography = TypographyProvider.typography()
            // The text is drawn with the current animated text colour and the built modifier. The
            // other arguments are zero, false or null, and 65528 is passed as given.
            TextField.text(
                text, textModifier, textColor.value.value, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, typography.textStyle, composer, 0, 0, 65528
            )
        }
    }
}
