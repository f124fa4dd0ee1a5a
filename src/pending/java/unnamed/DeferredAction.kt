/*
 * Wraps a target and a millisecond value as a no-argument function. invoke casts the target by
 * mode: mode 0 hands the value to a LongHandler, mode 1 sets or clears a view-state timeout, and
 * any other mode seeks the engine's player.
 */
package unnamed

internal class DeferredAction(
    val target: Any,
    // selects which action invoke() performs on the target
    val mode: Int,
    val delayMillis: Long
) : () -> Any? {
    /**
     * Fixes mode 1, the timeout-update branch.
     */
    constructor(delayMillis: Long, target: ViewModelFlows) : this(
        mode = 1,
        delayMillis = delayMillis,
        target = target
    )

    override fun invoke(): Any? {
        return when (mode) {
            0 -> (target as LongHandler).handle(delayMillis)

            1 -> {
                // A non-positive delay clears the timeout: 0 gives null, 3000 gives
                // TimeoutSpec(3000).
                val timeoutSpec: TimeoutSpec? = if ((delayMillis > 0L)) {
                    TimeoutSpec(delayMillis)
                } else {
                    null
                }
                val flows = target as ViewModelFlows
                // Replaces state with a copy, leaving its other fields as they were.
                flows.state = (flows.state as ViewState).copy(timeout = timeoutSpec)
                Unit
            }

            else -> {
                (target as Engine).session().player()!!
                    .seek(delayMillis)
                Unit
            }
        }
    }
}
