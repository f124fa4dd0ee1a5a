package unnamed

/** The initial variant of the load states: [TabState.Idle]. */
typealias Idle = TabState.Idle
