// Stand-in for Chucker's interceptor (com.github.chuckerteam.chucker:library), the debug HTTP
// inspector, which the registry doesn't serve: it passes every request on untouched and records nothing.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor private constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun collector(collector: ChuckerCollector): Builder = this
        fun maxContentLength(length: Long): Builder = this
        fun redactHeaders(headerNames: Iterable<String>): Builder = this
        fun build(): ChuckerInterceptor = ChuckerInterceptor()
    }
}
