/*
 * Executes a pay request and rethrows the error carried by an error response; other responses are
 * ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PayLoadCoroutine(
    @JvmField val executor: PayRequestExecutor,
    @JvmField val request: PayRequest,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val response = PayRequestExecutor.execute(executor, request)
        if (response is PayErrorResponse) {
            throw response.error
        }
    }
}
