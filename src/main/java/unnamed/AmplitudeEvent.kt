package unnamed

/** An Amplitude event (`com.amplitude.core.events.BaseEvent`). */
typealias AmplitudeEvent = com.amplitude.core.events.BaseEvent
