package unnamed

/** The loading variant of the load states: [TabState.Loading]. */
typealias Loading = TabState.Loading
