/*
 * Raises the controller's in-progress flag while block runs, and clears it in finally even when
 * block throws.
 */
package unnamed

suspend fun ScrollingScope.withLoadingState(loadingState: SyncController, block: suspend ScrollingScope.() -> Unit) {
    loadingState.inProgress.value = true
    try { block() } finally {
        loadingState.inProgress.value = false
    }
}
