package unnamed

/**
 * Sets the scale to [targetScale] and, unless [initialVelocity] is unspecified, moves the
 * translation to a point interpolated between [startOffset] and [initialVelocity].
 *
 * @param targetScale The scale to set.
 * @param initialScale The scale the interpolation fraction is measured from.
 * @param startOffset The start point of the interpolation.
 * @param initialVelocity The end point of the interpolation.
 * @param velocityDecayFactor The divisor of the interpolation fraction; zero means the end point.
 */
internal suspend fun ZoomableState.flingSettle(
    targetScale: Float,
    initialScale: Float,
    startOffset: ElapsedTime,
    initialVelocity: ElapsedTime,
    velocityDecayFactor: Float
) {
    // The scale is always applied, even when the translation is left unchanged.
    setScale(targetScale)
    if (initialVelocity == ElapsedTime.Unspecified) {
        return
    }
    // With a zero divisor the fraction is 1, so the translation lands on the end point. For
    // example, target 2, initial 1 and divisor 4 give 0.25.
    val flingOriginScaling = if (velocityDecayFactor == 0f) {
        1f
    } else {
        (targetScale - initialScale) / velocityDecayFactor
    }
    val springOrigin = lerpPackedFloats(startOffset, initialVelocity, flingOriginScaling)

    // X is emitted before Y, so a collector of X may briefly see the new X with the old Y.
    translateX.emit(springOrigin.x)
    translateY.emit(springOrigin.y)
}
