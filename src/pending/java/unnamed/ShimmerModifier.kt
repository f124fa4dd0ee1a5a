/*
 * Composed modifier that draws a moving horizontal gradient of base, backgroundColor, base over a
 * clipped receiver. An infinite transition animates from -offsetCount to 2000 with a tween lasting
 * animationDuration. The gradient spans offsetCount units starting at the current value, so the
 * highlight sweeps from left to right.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class ShimmerModifier(
    val offsetCount: Float,
    val animationDuration: Int,
    val backgroundColor: Long
) : Function3 {

    override fun invoke(composed: Any?, composer: Any?, scope: Any?): Any? {
        val receiver = composed as Modifier
        (scope as Number).toInt()
        val composerImpl = composer as Composer
        // startGroup here and end(false) below must stay paired to keep the composer's group stack
        // balanced.
        composerImpl.startGroup(-941722072)

        val translation = AppUtils.rememberDerivedState(null, composerImpl, 1)

        val transition = AppUtils.rememberInfiniteTransition(
            translation,
            -offsetCount,
            2000.0F,
            AnimationSpecs.infiniteRepeatable(
                AnimationSpecs.tween(animationDuration, 0, Easings.standard, 2),
                1,
                4
            ),
            null,
            composerImpl,
            4488,
            8
        )

        val clipped = androidx.compose.ui.graphics.a.a(receiver, ContentKeyLambda(18))

        val base = ColorValue.BASE
        val colors = listOf(
            ColorValue(base),
            ColorValue(backgroundColor),
            ColorValue(base)
        )

        // Read on each composition. For example, at value 100 with offsetCount 300, the gradient
        // runs from x=100 to x=400.
        val offset = (transition.valueState.value as Number).toFloat()

        val brush = GradientBrush(
            colors,
            AppUtils.packFloatPair(offset, 0F),
            AppUtils.packFloatPair(offset + offsetCount, 0F),
            0
        )

        val modifier = androidx.compose.foundation.a.a(clipped, brush, null, 6)

        composerImpl.end(false)
        return modifier
    }
}
