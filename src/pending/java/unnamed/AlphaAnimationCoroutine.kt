package unnamed

/**
 * animate suspends the calling coroutine while the holder's animatable runs.
 */
class AlphaAnimationCoroutine(
    private val scope: AnimationHolder
) {
    /**
     * Animates the holder's value to 1 over 75 ms.
     */
    suspend fun animate() {
        scope.alphaAnimatable.animateTo(
            1F,
            tweenSpec(75, easing = EasingCurves.defaultCurve),
        )
    }
}
