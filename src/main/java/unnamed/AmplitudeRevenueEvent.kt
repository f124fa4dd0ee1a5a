package unnamed

/** An Amplitude revenue event (`com.amplitude.core.events.RevenueEvent`). */
typealias AmplitudeRevenueEvent = com.amplitude.core.events.RevenueEvent
