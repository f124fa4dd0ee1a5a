package unnamed

/** The checkout form's loaded content (its list of form models): [TabState.Success]. */
typealias FormContentState = TabState.Success
