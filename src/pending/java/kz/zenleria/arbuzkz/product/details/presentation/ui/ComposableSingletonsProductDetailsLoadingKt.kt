/*
 * Keeps four composable lambdas as fields of a singleton object, each wrapped in ComposableLambda
 * with its own int constant. Three of them take a RoundedCardScope and draw one
 * ShimmerKt.Shimmer_9IZ8Weo with radius 20f and the same shimmer colour. Those three differ only
 * in the second float given to the outer modifier call: 320f, 108f and 240f. The fourth takes no
 * scope and calls ProductDetailsLoadingKt.ProductDetailsLoading. Every lambda first tests the
 * changed flags and, when the mask matches and the composer is skipping, returns after
 * skipToGroupEnd without drawing anything.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import kz.zenleria.arbuzkz.common.presentation.view.compose.ShimmerKt
import unnamed.ColorUtils
import unnamed.ColorValues
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.RoundedCardScope

object `ComposableSingletons$ProductDetailsLoadingKt` {
    /**
     * Carries the largest outer float of the three shimmer bodies, 320f; the object initializes it
     * once, so every use shares this ComposableLambda instance.
     */
    internal val lambda_1: Function3<RoundedCardScope, Composer?, Int, Unit> = ComposableLambda(
        object : Function3<RoundedCardScope, Composer?, Int, Unit> {
            override fun invoke(scope: RoundedCardScope, composer: Composer?, changed: Int) {
                // Skips recomposition when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The modifier nests two calls on ModifierCompanion.INSTANCE: the inner one takes
                // 1.0f and the outer one 320f. Only the outer float varies between the three
                // shimmer lambdas.
                val modifier: Modifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE, 1.0f), 320f)
                // The same radius 20f is used in all three shimmer lambdas, so a change here must
                // be repeated in lambda_2 and lambda_3 to keep them alike.
                val radius = 20f
                // Palette colors are evaluated, only one of them is used as the shimmer color
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                // The same constant feeds shimmerColor in lambda_2 and lambda_3 too, so changing
                // it here alone makes the first shimmer differ from the other two.
                val shimmerColor = ColorUtils.color(4293322470L)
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
                ColorValues.fromLongsAndInt(4279551579L, 4290891865L, 1295793219)
                ColorValues.fromIntsAndLong(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Gets the built modifier, radius and shimmerColor plus the composer and the fixed
                // ints 54 and 0, the same pair as in the other two shimmer lambdas.
                ShimmerKt.Shimmer_9IZ8Weo(modifier, radius, shimmerColor, composer, 54, 0)
            }
        },
        409064990,
        false,
    )

    /**
     * Same body as lambda_1 with its own ComposableLambda int; only the outer modifier float
     * changes.
     */
    internal val lambda_2: Function3<RoundedCardScope, Composer?, Int, Unit> = ComposableLambda(
        object : Function3<RoundedCardScope, Composer?, Int, Unit> {
            override fun invoke(scope: RoundedCardScope, composer: Composer?, changed: Int) {
                // Same mask test as in lambda_1: skipping is only considered when changed and 0x51
                // equals 16.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Here the outer float is 108f instead of 320f; the inner 1.0f call is unchanged.
                val modifier: Modifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE, 1.0f), 108f)
                val radius = 20f
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                val shimmerColor = ColorUtils.color(4293322470L)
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
                ColorValues.fromLongsAndInt(4279551579L, 4290891865L, 1295793219)
                ColorValues.fromIntsAndLong(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Draws the shimmer with the 108f modifier and otherwise the same arguments as
                // lambda_1.
                ShimmerKt.Shimmer_9IZ8Weo(modifier, radius, shimmerColor, composer, 54, 0)
            }
        },
        -1811438329,
        false,
    )

    /**
     * Third copy of the shimmer body; its outer float, 240f, lies between the other two.
     */
    internal val lambda_3: Function3<RoundedCardScope, Composer?, Int, Unit> = ComposableLambda(
        object : Function3<RoundedCardScope, Composer?, Int, Unit> {
            override fun invoke(scope: RoundedCardScope, composer: Composer?, changed: Int) {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Outer float 240f. Together with 320f and 108f in the other lambdas, this is the
                // only value in the body that tells the three shimmer lambdas apart.
                val modifier: Modifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE, 1.0f), 240f)
                val radius = 20f
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                val shimmerColor = ColorUtils.color(4293322470L)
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
                ColorValues.fromLongsAndInt(4279551579L, 4290891865L, 1295793219)
                ColorValues.fromIntsAndLong(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Same Shimmer_9IZ8Weo arguments as lambda_1 and lambda_2 apart from the modifier.
                ShimmerKt.Shimmer_9IZ8Weo(modifier, radius, shimmerColor, composer, 54, 0)
            }
        },
        2138613222,
        false,
    )

    /**
     * Takes no scope, so it is a Function2 rather than a Function3 and tests the narrower 0xb mask
     * instead of 0x51.
     */
    internal val lambda_4: Function2<Composer?, Int, Unit> = ComposableLambda(
        object : Function2<Composer?, Int, Unit> {
            override fun invoke(composer: Composer?, changed: Int) {
                // Worked mask: changed 2 or 6 gives 2 after and with 0xb, so skipping is possible;
                // changed 0 gives 0 and calls ProductDetailsLoading directly.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Passes a zero int to ProductDetailsLoading rather than forwarding this lambda's
                // changed value.
                ProductDetailsLoadingKt.ProductDetailsLoading(composer, 0)
            }
        },
        -890991059,
        false,
    )
}
