/*
 * Computes a target from the offset, velocity and current value, then animates to it if
 * confirmValueChange accepts it, otherwise back to current.
 */
package unnamed

suspend fun AnimationHost.snapToTarget(velocity: Float) {
    val current = currentValueState.value
    val offset = currentOffset()
    val target = computeTarget(offset, velocity, current)
    if (confirmValueChange.invoke(target) as Boolean) {
        ColorPalette2.animateTo(this, target, velocity)
    } else {
        ColorPalette2.animateTo(this, current, velocity)
    }
}
