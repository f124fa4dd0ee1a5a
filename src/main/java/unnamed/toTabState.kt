package unnamed

/** The state of a finished load: [TabState.Success] with the value, or [TabState.Failure] with the error. */
fun <T> Result<T>.toTabState(): TabState = fold(
    onSuccess = { TabState.Success(it) },
    onFailure = { TabState.Failure(it) },
)
