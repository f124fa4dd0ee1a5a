/*
 * Captures the current translation packed as one value and the current scale, then animates scale
 * toward targetProgress, handing ZoomAnimationBlock the start and the remaining delta.
 */
package unnamed

suspend fun LaunchScope.animateProgress(
    animation: ZoomableState,
    targetProgress: Float,
    easing: EasingSpec,
    duration: Long
) {
    val v = PackedFloats.packFloatPair(animation.getTranslateX(), animation.getTranslateY())
    val currentProgress = animation.getScale()

    val i = ZoomAnimationBlock(this, animation, duration, targetProgress - currentProgress, currentProgress, v)
    Animations.animate(currentProgress, targetProgress, easing, i)
}
