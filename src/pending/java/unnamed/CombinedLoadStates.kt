package unnamed

/**
 * Holds the [LoadState] for refresh, prepend, and append, as well as the [LoadStates] for the
 * source and mediator.
 */
data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates?
)
