package unnamed

/** A loaded state's data as a success; any other state as a failure (with its error when it has one). */
fun TabState.toResult(): Result<Any?> = when (this) {
    is TabState.Content -> Result.success(data)
    is TabState.Success -> Result.success(value)
    is TabState.Loaded -> Result.success(data)
    is TabState.Error -> Result.failure(cause)
    is TabState.Failure -> Result.failure(cause)
    else -> Result.failure(IllegalStateException("Not loaded: $this"))
}
