package unnamed

/** Returns a completed result as is; otherwise prepares the loader and loads, turning a failure into a result. */
internal fun resultLoadingBlock(loader: ResultLoader): suspend LoadScope.() -> LoadResult = block@{
    // A finished result short-circuits, so neither prepare nor load runs again.
    val current = loader.state.value
    if (current is CompletedResult) {
        return@block current
    }
    try {
        loader.prepare()
    } catch (e: Throwable) {
        // A prepare failure becomes a failed result with index -1 instead of propagating.
        return@block FailedResult(e, -1)
    }
    loader.load(false)
}
