/*
 * Adds an X-LOCALE header holding the language from LocaleStore to each request, leaving requests
 * that already carry that header untouched so a per-call value wins.
 */
package kz.zenleria.arbuzkz.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import unnamed.LocaleStore

class LocaleInterceptor : BaseInterceptor() {

    override fun interceptSafe(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if (originalRequest.header(LOCALE_HEADER) != null) {
            return chain.proceed(originalRequest)
        }

        // Read on every request, so a locale change affects the very next call.
        val language = LocaleStore.locale.value.locale
        val request =
            originalRequest.newBuilder().addHeader(LOCALE_HEADER, language)
                .build()
        return chain.proceed(request)
    }

    companion object {
        const val LOCALE_HEADER = "X-LOCALE"
    }
}
