/*
 * Each call constructs a new, independent float Animatable that starts at the given value.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Compose's `Animatable(initial)` for a Float. */
object AnimatableFactory {
    fun create(initial: Float): Animatable<Float, AnimationVector1D> = Animatable(initial)
}
