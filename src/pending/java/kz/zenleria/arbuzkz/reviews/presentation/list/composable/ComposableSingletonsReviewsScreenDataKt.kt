/*
 * Holds one composable lambda, run in a lazy-list item scope, that emits a single Box with no
 * content. The Box modifier starts from a clip to DimenTokens.roundedShape. It then passes through
 * further calls at the Box site that take d2 with ColorPalette2.rectangleShape, then d, then 20.
 * The body is skipped when the flags show no change and the composer is skipping.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list.composable

import unnamed.AppStartupHelper
import unnamed.BoxKt
import unnamed.BrushKt
import unnamed.ColorPalette2
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.DimenTokens
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.RestartableLambda

object ComposableSingletonsReviewsScreenDataKt {
    internal var lambda_1: Function3 =
        RestartableLambda(lambda@{ scope: LazyItemScope, nl: Composer?, i: Int ->
            if ((i and 81) == 16) {
                val sl = nl as Composer
                if (sl.skipping) {
                    sl.skipToGroupEnd()
                    return@lambda
                }
            }
            // d is handed to the second call that wraps the modifier at the Box site.
            val d = 1.0f
            // roundedShape gets 0, 0, 16, 16 and then 3. This clip comes first in the chain,
            // before every call made at the Box site.
            val modifier = AppStartupHelper.clip(
                ModifierCompanion.INSTANCE, DimenTokens.roundedShape(
                    0.0f, 0.0f, 16f, 16f, 3
                )
            )
            // d2 is the one color from this block that goes on to the Box, where it is passed
            // along with ColorPalette2.rectangleShape.
            val d2 = ColorUtils.color(4294967295L)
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
            BrushKt.linearGradient(
                4279551579L, 4290891865L, 1295793219
            )
            BrushKt.radialGradient(
                440846560,
                441636984,
                4278414265L
            )
            ColorUtils.color(4278240639L)
            // The Box receives only the built modifier, the composer and 0, so its size and look
            // come from the modifier chain alone.
            BoxKt.Box(
                androidx.compose.foundation.layout.c.e(
                    androidx.compose.foundation.layout.c.d(
                        androidx.compose.foundation.a.b(
                            modifier,
                            d2,
                            ColorPalette2.rectangleShape
                        ), d
                    ), 20f
                ), nl, 0
            )
        }, -1080745014, false)
}
