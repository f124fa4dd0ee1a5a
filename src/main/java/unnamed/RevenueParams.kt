package unnamed

/** Amplitude's revenue parameters (`com.amplitude.core.events.Revenue`). */
typealias RevenueParams = com.amplitude.core.events.Revenue
