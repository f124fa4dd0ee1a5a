package unnamed

/** The loaded variant of the load states: [TabState.Success]. */
typealias Success = TabState.Success
