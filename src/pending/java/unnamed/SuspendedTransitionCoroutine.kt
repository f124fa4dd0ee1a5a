/*
 * Asks controller to fling from fromValue's value toward toValue's value at initialVelocity.
 */
package unnamed

suspend fun runFling(
    controller: ZoomableState,
    fromValue: DurationParam,
    toValue: DurationParam,
    initialVelocity: Float
) {
    controller.animateFling(
        initialValue = fromValue.value,
        targetValue = toValue.value,
        velocity = initialVelocity
    )
}
