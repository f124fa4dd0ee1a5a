/*
 * Animates a progress value from the host's current progress toward the target that the provider
 * reports for the props, using the host's curve, and emits each value the animate block receives
 * into the state.
 */
package unnamed

suspend fun <K> collectAnimationFrame(
    data: AnimationState<K, *>,
    spec: ProgressProvider<K>,
    props: K?,
    animation: AnimationHost,
    duration: Float
) {
    // A NaN target ends the call before any animation, so nothing is emitted.
    val newValue = spec.getProgress(props).takeIf { !it.isNaN() } ?: return

    // A NaN current progress is treated as 0f, so the animation then starts from zero.
    var currentValue = animation.progress.value.takeIf { !it.isNaN() } ?: 0f

    animate(
        initialValue = currentValue,
        targetValue = newValue,
        duration = duration,
        easing = animation.curve,
        block = { value, _ ->
            currentValue = value
            data.emit(value)
        }
    )
}
