/*
 * Runs one page load at a time through caller-supplied callbacks. It switches loading on, asks
 * getCurrentKey for the key, and runs the request with that key. It then sends the Result to
 * onError or onSuccess and switches loading off.
 */
package kz.zenleria.arbuzkz.core.paging

class DefaultPaginator<K, T>(
    private val initialKey: K,
    private val onLoadingStateChanged: (Boolean) -> Unit,
    private val onRequestCalled: suspend (nextKey: K) -> Result<List<T>>,
    private val getCurrentKey: suspend () -> K,
    private val onError: (Exception?) -> Unit,
    private val onSuccess: (List<T>) -> Unit,
    private val onResetProducts: suspend () -> Unit,
) : Paginator<K, T> {

    /**
     * While a request is in flight, further calls to loadNextItems return at once without invoking
     * any callback.
     */
    private var isMakingRequest = false
    private var currentKey = initialKey

    override suspend fun loadNextItems() {
        if (isMakingRequest) {
            return
        }

        isMakingRequest = true
        onLoadingStateChanged(true)
        currentKey = getCurrentKey()
        val result = onRequestCalled(currentKey)
        isMakingRequest = false

        // A Result is either a failure or a success, so exactly one branch runs and loading is
        // switched off once; a failure's cause is wrapped in a new Exception.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            onError(Exception(exception))
            onLoadingStateChanged(false)
        }

        if (result.isSuccess) {
            onSuccess(result.getOrThrow())
            onLoadingStateChanged(false)
        }
    }

    override suspend fun reset() {
        currentKey = initialKey
        onResetProducts()
    }

}
