package unnamed

/** A loaded result as a screen state: its value as [TabState.Content], its error as [TabState.Failure]. */
fun <T> Result<T>.toUiState(): TabState = fold({ TabState.Content(it) }, { TabState.Failure(it) })
