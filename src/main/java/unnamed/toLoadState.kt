package unnamed

/** The load state of a finished request: [Content] with the value, or [Error] with the failure. */
fun <T> Result<T>.toLoadState(): TabState = fold(
    onSuccess = { TabState.Content(it) },
    onFailure = { TabState.Error(it) },
)
