/*
 * Declares a composable that takes a modifier, a corner radius and a fill color. It hands all
 * three to ComposeUtils.K and passes that result to BoxKt.a, and emits nothing else. Corner radius
 * defaults to 10 dp and the modifier to EmptyModifier.a, so a bare call relies only on defaults.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import unnamed.BoxKt
import unnamed.BrushKt
import unnamed.ColorUtils
import unnamed.ComposeUtils
import unnamed.EmptyModifier
import androidx.compose.ui.Modifier

/**
 * Keeps no state and returns nothing, so each recomposition rebuilds the argument for BoxKt.a from
 * the three current parameters.
 */
@Composable
fun Shimmer(
    modifier: Modifier = EmptyModifier.a,
    cornerRadius: Dp = 10.dp,
    // The whole palette is evaluated; its third entry is the default color.
    color: Color = run {
        // This block runs only when the caller leaves color out, so passing a color skips every
        // ColorUtils.d and BrushKt call below.
        ColorUtils.d(4294967295L)
        ColorUtils.d(4294769916L)
        val defaultColor = ColorUtils.d(4294309365L)
        ColorUtils.d(4293322470L)
        ColorUtils.d(4290624957L)
        ColorUtils.d(4286743170L)
        ColorUtils.d(4287731353L)
        ColorUtils.d(4283387727L)
        ColorUtils.d(4281545523L)
        ColorUtils.d(4294967295L)
        ColorUtils.d(4278190080L)
        ColorUtils.d(4294376695L)
        ColorUtils.d(4293851887L)
        ColorUtils.d(4292145878L)
        ColorUtils.d(4289324204L)
        ColorUtils.d(4285058158L)
        ColorUtils.d(4283681114L)
        ColorUtils.d(4282292035L)
        ColorUtils.d(4280902957L)
        ColorUtils.d(4279843867L)
        ColorUtils.d(4294966255L)
        ColorUtils.d(4294966255L)
        ColorUtils.d(4294964438L)
        ColorUtils.d(4294896046L)
        ColorUtils.d(4294494543L)
        ColorUtils.d(4294890338L)
        ColorUtils.d(4293963310L)
        ColorUtils.d(4286540081L)
        ColorUtils.d(4283252765L)
        ColorUtils.d(4287661567L)
        ColorUtils.d(4294339824L)
        ColorUtils.d(4291922164L)
        ColorUtils.d(4292467161L)
        ColorUtils.d(4293388287L)
        ColorUtils.d(4280163870L)
        ColorUtils.d(4294278464L)
        ColorUtils.d(4294788152L)
        ColorUtils.d(4294788152L)
        ColorUtils.d(4278601810L)
        BrushKt.x(4279551579L, 4290891865L, 1295793219)
        BrushKt.v(440846560, 441636984, 4278414265L)
        ColorUtils.d(4278240639L)
        // A run block yields its last expression, so only this value becomes the default and every
        // other result in the block is discarded.
        defaultColor
    }
) {
    BoxKt.a(ComposeUtils.K(modifier, cornerRadius, color))
}
