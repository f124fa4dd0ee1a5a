/*
 * Emits a single centered line of text whose wording depends on the Boolean it receives:
 * StringResources.ThankYouForReview when it is true, StringResources.HowYouLikeProduct otherwise.
 * The style starts from the current typography's base style, with one palette color and an 18 sp
 * size applied through TextStyle.copyWith, and the result goes to TextComposable.text. The
 * modifier, typography, size and color are all worked out before the branch, so both wordings
 * share the same modifier and style.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutC as c

import androidx.compose.animation.AnimatedContentScope
import unnamed.ColorResolver
import androidx.compose.runtime.Composer
import unnamed.StringResourceLoader
import unnamed.StringResources
import unnamed.TextAlignment
import unnamed.TextComposable
import androidx.compose.ui.text.TextStyle
import unnamed.TextUnitFactory
import unnamed.TypographyProvider

/**
 * The scope and changed arguments are accepted to fit the Function4 shape but are not read; only
 * isReviewSent and the composer drive the output.
 */
internal object WriteReviewDataLambda2 : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        isReviewSent: Boolean,
        composer: Composer?,
        changed: Int
    ) {
        // Built from the helpers c and a with fixed arguments, once per call, and passed to the
        // text call as its modifier.
        val modifier = a.n(c.s(0.0f, 240, 1), 0.0f, 0.0f, 0.0f, 6, 7)
        // Read on every invocation; its baseStyle is the starting point for textStyle below.
        val typography = TypographyProvider.current()
        // Passed into copyWith as the font size of the final style.
        val fontSize = TextUnitFactory.sp(18)
        // The palette colors are resolved in full; only the text color is used
        ColorResolver.color(4294967295L)
        ColorResolver.color(4294769916L)
        ColorResolver.color(4294309365L)
        ColorResolver.color(4293322470L)
        ColorResolver.color(4290624957L)
        ColorResolver.color(4286743170L)
        ColorResolver.color(4287731353L)
        ColorResolver.color(4283387727L)
        val textColor = ColorResolver.color(4281545523L)
        ColorResolver.color(4294967295L)
        ColorResolver.color(4278190080L)
        ColorResolver.color(4294376695L)
        ColorResolver.color(4293851887L)
        ColorResolver.color(4292145878L)
        ColorResolver.color(4289324204L)
        ColorResolver.color(4285058158L)
        ColorResolver.color(4283681114L)
        ColorResolver.color(4282292035L)
        ColorResolver.color(4280902957L)
        ColorResolver.color(4279843867L)
        ColorResolver.color(4294966255L)
        ColorResolver.color(4294966255L)
        ColorResolver.color(4294964438L)
        ColorResolver.color(4294896046L)
        ColorResolver.color(4294494543L)
        ColorResolver.color(4294890338L)
        ColorResolver.color(4293963310L)
        ColorResolver.color(4286540081L)
        ColorResolver.color(4283252765L)
        ColorResolver.color(4287661567L)
        ColorResolver.color(4294339824L)
        ColorResolver.color(4291922164L)
        ColorResolver.color(4292467161L)
        ColorResolver.color(4293388287L)
        ColorResolver.color(4280163870L)
        ColorResolver.color(4294278464L)
        ColorResolver.color(4294788152L)
        ColorResolver.color(4294788152L)
        ColorResolver.color(4278601810L)
        ColorResolver.color(4279551579L)
        ColorResolver.color(4290891865L)
        ColorResolver.colorFromInt(1295793219)
        ColorResolver.colorFromInt(440846560)
        ColorResolver.colorFromInt(441636984)
        ColorResolver.color(4278414265L)
        ColorResolver.color(4278240639L)
        // Starts from typography.baseStyle and passes textColor and fontSize; every other slot
        // gets null or zero.
        val textStyle = TextStyle.copyWith(
            typography.baseStyle,
            textColor,
            fontSize,
            null,
            null,
            null,
            0L,
            0,
            0L,
            null,
            null,
            16777212,
        )
        // Each branch opens a replace group with its own key, reads the string, then closes the
        // group in also, so start and end stay paired whichever way it goes. For example,
        // isReviewSent = true uses key -182295862 with ThankYouForReview, and false uses
        // -182188726 with HowYouLikeProduct.
        val text = if (isReviewSent) {
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-182295862)
            // An empty argument array is passed, so the resource is loaded with no format
            // arguments.
            StringResourceLoader.stringResource(
                StringResources.ThankYouForReview,
                arrayOf<Any>(),
                composerImpl,
            ).also {
                // Closing the group inside also keeps the loaded string as the value of the
                // branch.
                composerImpl.end(false)
            }
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-182188726)
            StringResourceLoader.stringResource(
                StringResources.HowYouLikeProduct,
                arrayOf<Any>(),
                composerImpl,
            ).also {
                composerImpl.end(false)
            }
        }
        // This call passes the composer without a cast. Both branches above have already cast it
        // to Composer, so a composer of any other type fails before any text is emitted.
        TextComposable.text(
            text,
            modifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            48,
            0,
            65020,
        )
    }
}
