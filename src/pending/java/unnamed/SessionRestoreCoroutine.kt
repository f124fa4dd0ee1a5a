package unnamed

// Waits for the store, restores the persisted ids and times, then handles every queued event
public suspend fun SessionManager.restoreSession(): Unit {
    // Nothing is read until the store signals ready.
    store().ready.await()

    // A missing or non-numeric value falls back to -1; the last event id falls back to 0.
    previousSessionId.set(store().settings().read(SessionKey.PREVIOUS_SESSION_ID)?.toLongOrNull() ?: -1L)
    lastEventId = store().settings().read(SessionKey.LAST_EVENT_ID)?.toLongOrNull() ?: 0L
    lastEventTime = store().settings().read(SessionKey.LAST_EVENT_TIME)?.toLongOrNull() ?: -1L

    // Queued events run only after the restored values are in place.
    for (event in events) {
        SessionManager.handleEvent(this, event)
    }
}
