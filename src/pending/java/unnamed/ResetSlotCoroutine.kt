/*
 * When invoked, animates the source's float animation back to 0 with options.
 */
package unnamed

class ResetSlotCoroutine(val source: OffsetState, val options: AnimSpec) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        (source.animation as FloatAnimator).animateTo(0.0f, options)
    }
}
