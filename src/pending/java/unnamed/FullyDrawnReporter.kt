package unnamed

public class FullyDrawnReporter constructor(
    executor: QK,
    reportFullyDrawn: UK,
) {
    private val lock: Any = Any()
    private var fullyDrawnReported = false
    private val reporterCallbacks = ArrayList<() -> Unit>()
    val isFullyDrawnReported: Boolean get() = synchronized(lock) { fullyDrawnReported }

    // Marks the report as done, runs all pending callbacks and drops them.
    fun dispatchReportFullyDrawn() {
        // Holding the lock while running callbacks keeps a callback from being added and then
        // missed between the flag change and the clear.
        synchronized(lock) {
            fullyDrawnReported = true
            for (callback in reporterCallbacks) callback.invoke()
            reporterCallbacks.clear()
        }
    }
}
