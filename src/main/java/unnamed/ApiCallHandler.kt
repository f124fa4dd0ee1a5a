/*
 * Runs a suspending call and turns a return into a successful Result. Any thrown error becomes
 * whatever mapException builds for it.
 */
package unnamed

/** The app's API-call wrapper of the *APIRepository classes: runs a call and maps its errors into a failed Result. */
interface ApiCallHandler {

    fun <R> handleSuccess(value: R): Result<R> = Result.success(value)

    fun <R> handleError(t: Throwable): Result<R> = mapException(t)

    suspend fun <T> apiCall(block: suspend () -> T): Result<T> =
        runCatching { block() }.fold(onSuccess = { handleSuccess(it) }, onFailure = { handleError(it) })

    /**
     * The mapper runs inside apiCall, so an exception thrown while mapping also ends up as a
     * failed Result.
     */
    suspend fun <S, T> mappedApiCall(mapper: Mapper<S, T>, block: suspend () -> S): Result<T> =
        apiCall { mapper.map(block()) }
}
