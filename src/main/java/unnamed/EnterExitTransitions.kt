/*
 * Hands out Compose's default fade transitions under several names. The passed animationSpec,
 * initialAlpha and default have no effect. Each call returns fadeIn() or fadeOut() with library
 * defaults, whatever is passed.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn as animationFadeIn
import androidx.compose.animation.fadeOut as animationFadeOut

/** Compose's `fadeIn()`/`fadeOut()` in outlined form `(animationSpec, default)`: the default transitions of `AnimatedVisibility`. */
@Suppress("UNUSED_PARAMETER")
object EnterExitTransitions {
    fun enter(animationSpec: FiniteAnimationSpec<Float>?, default: Int): EnterTransition = animationFadeIn()
    fun defaultEnter(animationSpec: FiniteAnimationSpec<Float>?, default: Int): EnterTransition = animationFadeIn()
    /**
     * The fade always starts from fadeIn's default alpha of 0, whatever initialAlpha says.
     */
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, default: Int): EnterTransition = animationFadeIn()
    fun exit(animationSpec: FiniteAnimationSpec<Float>?, default: Int): ExitTransition = animationFadeOut()
    fun defaultExit(animationSpec: FiniteAnimationSpec<Float>?, default: Int): ExitTransition = animationFadeOut()
    /**
     * Unlike the other exits, this one takes no arguments at all.
     */
    fun fadeOut(): ExitTransition = animationFadeOut()
}
