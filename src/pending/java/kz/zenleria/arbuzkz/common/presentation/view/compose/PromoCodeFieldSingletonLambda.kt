/*
 * Composable content that shows the localized Promocode string as text. It looks up the string,
 * takes a typography set from ComposerUpdate.f and one color from the palette. It then passes the
 * text, the color and typography.i to TextComposable.b. In the skip case it only calls composer.M.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import unnamed.BrushKt
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable

internal object PromoCodeFieldSingletonLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Kotlin parses this as (changed and 0xb) != 2. For changed = 6, 6 and 11 gives 2, so the
        // M branch is taken only if z() also returns true. For changed = 1 the mask gives 1, and
        // the text is always emitted.
        if (changed and 0xb != 2 || !(composer as Composer).z()) {
            val promoCodeText =
                StringResources.b(RateTextKeys.Promocode, emptyArray<Any>(), composer)
            val typography = ComposerUpdate.f(4294967295L, 4294769916L)
            // The whole palette is evaluated; only one of its colors is used for the text.
            ColorUtils.d(4294309365L)
            ColorUtils.d(4293322470L)
            // This is the third ColorUtils.d call in the sequence and the only result bound to a
            // name.
            val textColor = ColorUtils.d(4290624957L)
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
            // Apart from the text, only textColor and typography.i are passed. Every other
            // position gets null, zero or false.
            TextComposable.b(
                promoCodeText,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                typography.i,
                composer,
                0,
                0,
                65530
            )
        } else {
            (composer as Composer).M()
        }
    }

}
