package unnamed

class PressRunnable(
    val owner: PressGestureDetector,
    val kind: Int,
) : Runnable {
    // kind 0 clears the pending task; any other kind reports a long press once
    override fun run() {
        when (kind) {
            0 -> {
                owner.pendingTask = null
            }
            else -> {
                // The long press is reported only when no press type has been set yet, so it fires
                // at most once per press.
                if (owner.pressType == null) {
                    owner.pressType = PressType.LongPress
                    (owner.onLongPress as PressCallback?)?.invoke()
                }
            }
        }
    }
}
