package kz.zenleria.arbuzkz.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class QueryInterceptor : BaseInterceptor() {

    /**
     * Shared across calls with no locking; entries are used once, by the next request only.
     */
    private val queryParameters: MutableList<Pair<String, String>> = mutableListOf()

    override fun interceptSafe(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpUrlBuilder = request.url.newBuilder()

        queryParameters.forEach {
            httpUrlBuilder.addQueryParameter(it.first, it.second)
        }
        val urlWithQuery = httpUrlBuilder.build()

        // Cleared after use, so each set of parameters applies to one request.
        queryParameters.clear()

        return chain.proceed(request.newBuilder().url(urlWithQuery).build())
    }

    fun setQueryParameter(key: String, value: String) {
        queryParameters.add(Pair(key, value))
    }

    fun setQueryParameters(parameters: List<Pair<String, String>>) {
        queryParameters.addAll(parameters)
    }
}
