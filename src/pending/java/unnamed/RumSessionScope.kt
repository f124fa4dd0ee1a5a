package unnamed

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * A [RumScope] that controls the creation and destruction of a RUM Session.
 * It will be expired if the [SESSION_INACTIVITY_NANOS] passes without a new user interaction,
 * or when the [SESSION_MAX_DURATION_NANOS] passes.
 *
 * @param [sampleRate] value between 0 and 100, 100 means all sessions will be kept
 * @param [firstPartyHostDetector] mechanism of detecting first party hosts
 * @param [cpuVitalMonitor] A [VitalMonitor] that would give us information about CPU Vitals
 * @param [memoryVitalMonitor] A [VitalMonitor] that would give us information about Memory Vitals
 * @param [frameRateVitalMonitor] A [VitalMonitor] that would give us information about Frame
 * Rate Vitals
 * @param [sessionListener] reset whenever a new session starts
 */
internal class RumSessionScope(
    private val parentScope: RumParentScope,
    private val sampleRate: Float,
    private val trackingEnabled: Boolean,
    trackAllEvents: Boolean,
    firstPartyHostDetector: FirstPartyHostDetector,
    cpuVitalMonitor: VitalMonitor,
    memoryVitalMonitor: VitalMonitor,
    frameRateVitalMonitor: VitalMonitor,
    timeProvider: TimeProvider,
    internal val sessionListener: SessionListener?,
    rumEventSourceProvider: RumEventSourceProvider,
    androidInfoProvider: AndroidInfoProvider
) : RumScope {

    internal val sessionInactivityNanos: Long = SESSION_INACTIVITY_NANOS
    internal val maxSessionDurationNanos: Long = SESSION_MAX_DURATION_NANOS

    internal var sessionId: String = SessionSnapshot.NULL_UUID
    internal var sessionState: TrackingState = TrackingState.NOT_TRACKED
    internal val sessionStartNanos: AtomicLong = AtomicLong(System.nanoTime())

    private val lastActivityNanos: AtomicLong = AtomicLong(0L)
    internal val random = SecureRandom()

    private val dropWriter = DropWriter()

    private val eventWriter = RumEventWriter(
        this,
        trackingEnabled,
        trackAllEvents,
        firstPartyHostDetector,
        cpuVitalMonitor,
        memoryVitalMonitor,
        frameRateVitalMonitor,
        timeProvider,
        rumEventSourceProvider,
        DefaultBuildSdkVersionProvider(13),
        androidInfoProvider
    )

    /**
     * Runs after the fields above, so the first published snapshot carries NULL_UUID and
     * NOT_TRACKED.
     */
    init {
        // Publish the initial session context
        RumContextRegistry.updateContext(buildSessionState(), ContextUpdateFilters.sessionFilter)
    }

    // region RumScope

    override fun isActive(): Boolean {
        // This scope never ends itself; sessions are renewed in place instead.
        return true
    }

    override fun handleEvent(event: RumRawEvent, writer: Storage): RumScope {
        val nanoTime = System.nanoTime()

        val isNewSession = sessionId == SessionSnapshot.NULL_UUID
        // lastActivityNanos starts at 0; isNewSession covers the very first event either way.
        val isExpired = nanoTime - lastActivityNanos.get() >= sessionInactivityNanos
        val isTimedOut = nanoTime - sessionStartNanos.get() >= maxSessionDurationNanos

        val isNewUserInteraction = event is InteractionEvent ||
            event is UserActionEvent
        val isNewTrackedEvent = RumEventWriter.TRACKED_EVENT_TYPES
            .containsType(event::class.java)

        // User interactions renew a new, idle or over-age session, and always refresh the
        // inactivity clock.
        if (isNewUserInteraction) {
            if (isNewSession || isExpired || isTimedOut) {
                renewSession(nanoTime)
            }
            lastActivityNanos.set(nanoTime)
        } else if (isExpired) {
            if (trackingEnabled && isNewTrackedEvent) {
                renewSession(nanoTime)
                lastActivityNanos.set(nanoTime)
            } else {
                sessionState = TrackingState.EXPIRED
            }
        } else if (isTimedOut) {
            renewSession(nanoTime)
        }

        // Only TRACKED sessions write to storage; NOT_TRACKED and EXPIRED events go to dropWriter.
        val writerToUse = if (sessionState == TrackingState.TRACKED) writer else dropWriter

        handleEventWithNewSession(event, writerToUse)

        return this
    }

    private fun handleEventWithNewSession(event: RumRawEvent, writer: Storage) {
        eventWriter.handleEvent(event, writer)
    }

    /**
     * Copies the parent context, overriding only the session id and state.
     */
    internal fun buildSessionState(): SessionSnapshot = parentScope.context
        .copy(sessionId = sessionId, sessionState = sessionState)

    private fun renewSession(eventNanos: Long) {
        // nextFloat() is in [0, 1), so this draws from [0, 100); sampleRate 100 keeps every
        // session, 0 keeps none, 25 keeps about a quarter.
        val sampled = random.nextFloat() * 100f < sampleRate
        sessionState = if (sampled) TrackingState.TRACKED else TrackingState.NOT_TRACKED
        sessionId = UUID.randomUUID().toString()
        // Restarts the 4-hour maximum from the renewing event.
        sessionStartNanos.set(eventNanos)

        sessionListener?.apply {
            // The listener's collected ids are cleared on every renewal.
            sessionIds.clear()
        }
    }

    // endregion

    companion object {
        /**
         * 15 minutes is 900,000,000,000 ns; 4 hours is 14,400,000,000,000 ns.
         */
        private val SESSION_INACTIVITY_NANOS = TimeUnit.MINUTES.toNanos(15)
        private val SESSION_MAX_DURATION_NANOS = TimeUnit.HOURS.toNanos(4)
    }
}
