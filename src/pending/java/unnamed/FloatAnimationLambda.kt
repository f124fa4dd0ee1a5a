/*
 * Suspends while animating the repository value to 1.0 over 225 ms with Easings.curve.
 */
package unnamed

private suspend fun AnimationOwner.FloatAnimationLambda() {
    repository.animate(
        targetValue = 1.0f,
        animationSpec = AnimationSpecs.createLayoutModifier(
            durationMillis = 225,
            easing = Easings.curve
        )
    )
}
