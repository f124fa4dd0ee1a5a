package unnamed

/**
 * Polls until a session's timestamp is at least 40 ms past the starting state's, then returns that
 * session.
 */
suspend fun ConnectionScope.pollDeadline(state: SessionHandle): SessionHandle {
    val startTime = state.timeMillis
    // the configuration is read, but the minimum gap of 40 ms is fixed
    configuration()
    val deadline = 40L + startTime
    var handle: SessionHandle
    // There is no upper bound on iterations; the loop ends only when the timestamp reaches the
    // deadline.
    while (true) {
        val sessionHandle = TimeoutUtils.pollSession(this, 3)
        handle = sessionHandle
        if (sessionHandle.timeMillis >= deadline) {
            break
        }
    }
    return handle
}
