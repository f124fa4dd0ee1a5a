/*
 * Draws a clickable 160 by 40 surface inside an animated-visibility scope. The surface has rounded
 * corners of radius 16 and a 1-wide border. A tap sets the image-select option state to true, and
 * a 16-wide spacer follows the surface. The click handler is remembered in a keyed replace group,
 * so recompositions reuse the same lambda instance. The surface's content is a shared singleton
 * composable lambda.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.AppStartupHelper
import unnamed.BorderStroke
import unnamed.ColorResolver
import unnamed.ColorScheme
import unnamed.ColorUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import unnamed.LocalContentColors
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.MutableStateFactory
import unnamed.RoundedShape
import unnamed.RoundedShapes
import unnamed.SurfaceComposables
import unnamed.ThemeColorHelpers

internal class OrderRateCommentsFragmentOrderRateCommentsContentClosure1x2(private val isImageSelectOptionVisible: MutableState) :
    Function3 {
    override fun invoke(
        animatedVisibility: AnimatedVisibilityScope,
        nl: Composer,
        i: Int
    ) {
        // Same radius as the clip below, so the drawn shape and the clipped area line up.
        val shape: RoundedShape = RoundedShapes.roundedCornerShape(16.0f)
        // Theme palette evaluated inline; only the border color is used
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        val borderColor = ColorUtils.color(4290624957L)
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
        ThemeColorHelpers.mixColors(4279551579L, 4290891865L, 1295793219)
        ThemeColorHelpers.resolveColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Border of width 1 using the one palette value kept above.
        val border: BorderStroke = MutableStateFactory.borderStroke(1.0f, borderColor)
        // Clips first, then fixes the size, so the rounded clip applies to the 160 by 40 box.
        val modifier: Modifier = SizeModifiers.size(
            AppStartupHelper.clip(
                ModifierCompanion.INSTANCE,
                RoundedShapes.roundedCornerShape(16.0f)
            ), 160f, 40f
        )
        val sl = nl as Composer
        // The group key must stay the same between compositions, or the remembered value is lost
        // and rebuilt.
        sl.startReplaceGroup(-1917680932)
        var value = sl.rememberedValue()
        // Empty is returned only when nothing has been stored yet, normally on the first
        // composition, so the lambda is created and saved once.
        if (value === ComposerEmpty.Empty) {
            // Writes to the captured MutableState, so composables that read it recompose after a
            // tap.
            value = { OrderRateCommentsFragment.setImageSelectOptionVisible(isImageSelectOptionVisible, true) }
            sl.updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = value as () -> Unit
        // Closes the group opened above. Every path between the two calls has to reach this call
        // to keep the composer's groups balanced.
        sl.end(false)
        val content: (Composer, Int) -> Unit =
            `ComposableSingletons$OrderRateCommentsFragmentKt`.INSTANCE.`getLambda_1$app_release`()
        // The container color comes from the theme scheme supplied through the composition local,
        // and the content color is then derived from it.
        val containerColor = (sl.consume(LocalContentColors.LocalColors) as ColorScheme).surface()
        // The click lambda, modifier, shape, colors, border and content all go in here; the
        // remaining numbers are passed through as they stand.
        SurfaceComposables.surface(
            onClick,
            modifier,
            true,
            shape,
            containerColor,
            LocalContentColors.contentColorFor(containerColor, sl),
            border,
            1.0f,
            null,
            content,
            sl,
            805306374,
            0
        )
        // Adds horizontal space after the surface, separating it from whatever is composed next.
        ColorResolver.spacer(sl, SizeModifiers.width(ModifierCompanion.INSTANCE, 16.0f))
    }
}
