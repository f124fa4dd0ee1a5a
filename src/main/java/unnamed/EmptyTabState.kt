package unnamed

/** The initial variant of the load states (nothing loaded yet): [TabState.Initial]. */
typealias EmptyTabState = TabState.Initial
