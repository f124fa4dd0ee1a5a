/*
 * Adds queued query parameters to the URL of the next request that passes through, then clears the
 * queue. setQueryParameter and setQueryParameters append under the list's lock, and interceptSafe
 * drains it under the same lock, so which request receives a pair depends only on arrival order.
 */
package kz.zenleria.arbuzkz.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class QueryInterceptor : BaseInterceptor() {

    /**
     * Shared across calls and guarded by its own lock; entries are used once, by the next request
     * only.
     */
    private val queryParameters: MutableList<Pair<String, String>> = mutableListOf()

    override fun interceptSafe(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpUrlBuilder = request.url.newBuilder()

        synchronized(queryParameters) {
            queryParameters.forEach {
                // addQueryParameter appends rather than replaces, so a repeated key yields both
                // values, e.g. ?page=1&page=2.
                httpUrlBuilder.addQueryParameter(it.first, it.second)
            }

            queryParameters.clear()
        }
        val urlWithQuery = httpUrlBuilder.build()

        return chain.proceed(request.newBuilder().url(urlWithQuery).build())
    }

    fun setQueryParameter(key: String, value: String) {
        synchronized(queryParameters) {
            queryParameters.add(Pair(key, value))
        }
    }

    fun setQueryParameters(parameters: List<Pair<String, String>>) {
        synchronized(queryParameters) {
            queryParameters.addAll(parameters)
        }
    }
}
