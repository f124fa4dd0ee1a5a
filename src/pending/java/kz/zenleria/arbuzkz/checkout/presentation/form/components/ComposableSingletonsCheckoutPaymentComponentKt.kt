/*
 * Holds one top-level composable lambda that takes an AnimatedVisibilityScope, a Composer and an
 * Int, and ignores the scope and the Int. It starts from the companion Modifier and passes it,
 * together with two equal 16f values, to a.k. It then looks up the express-onboarding payment
 * method title through the composer. Finally it passes that text, the built modifier, one color
 * value and field p of a TextStyleHolder to TextComposable.b.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import unnamed.FoundationLayoutA as a

import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.ColorUtils
import unnamed.ComposableLambda
import unnamed.ComposerUpdate
import unnamed.BrushKt
import androidx.compose.runtime.Composer
import unnamed.ModifierCompanion
import androidx.compose.ui.Modifier
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextStyleHolder

/**
 * As a file-level val, the wrapped lambda is created once and shared by every use within the
 * module.
 */
internal val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = ComposableLambda(
    { animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int ->
        val modifier = ModifierCompanion.a
        val f = 16f
        // The same value f goes in both float positions.
        val wd: Modifier = a.k(modifier, f, f)
        // The empty array means the title string takes no format arguments.
        val s = StringResources.b(RateTextKeys.CheckoutExpressOnboardingPaymentMethodTitle, arrayOf<Any>(), composer)
        val ht: TextStyleHolder = ComposerUpdate.f(4294967295L, 4294769916L)
        ColorUtils.d(4294309365L)
        ColorUtils.d(4293322470L)
        ColorUtils.d(4290624957L)
        // d3 is the only result from this run of color calls that is stored. It becomes the third
        // argument of the text call.
        val d3 = ColorUtils.d(4286743170L)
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
        ColorUtils.b(440846560)
        ColorUtils.b(441636984)
        ColorUtils.d(4278414265L)
        ColorUtils.d(4278240639L)
        // The arguments are s, wd, d3 and ht.p, with the composer and the trailing integers 48, 0
        // and 65528 passed as written. Every other position gets zero, null or false.
        TextComposable.b(s, wd, d3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ht.p, composer, 48, 0, 65528)
    }, -2042945226, false)
