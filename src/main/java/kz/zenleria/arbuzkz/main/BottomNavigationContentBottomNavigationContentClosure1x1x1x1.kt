/*
 * Runs as a suspend function on the shared scale Animatable, taking it to 0.7 and then to 1 in two
 * linear 150 ms tweens, about 300 ms in all.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Briefly shrinks the item and then restores its original size.
internal class BottomNavigationContentBottomNavigationContentClosure1x1x1x1(
    private val scale: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scale.animateTo(
            0.7f,
            animationSpec = tween(150, easing = LinearEasing)
        )
        // animateTo suspends until the shrink ends, so this step starts only afterward; starting
        // another animation on the same Animatable cancels the running one.
        scale.animateTo(
            1f,
            animationSpec = tween(150, easing = LinearEasing)
        )
    }
}
