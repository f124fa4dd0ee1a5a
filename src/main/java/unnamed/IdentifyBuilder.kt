package unnamed

/** Amplitude's user-property operations (`com.amplitude.core.events.Identify`). */
typealias IdentifyBuilder = com.amplitude.core.events.Identify
