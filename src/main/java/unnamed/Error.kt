package unnamed

/** The failed variant of the load states: [TabState.Error]. */
typealias Error = TabState.Error
