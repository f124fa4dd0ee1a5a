package unnamed

/** The loaded variant of the load states: [TabState.Content] (its `data` is untyped; cast at the caller). */
typealias Content = TabState.Content
