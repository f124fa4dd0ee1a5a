// Stand-in for Datadog's OkHttp tracing interceptor (com.datadoghq:dd-sdk-android-okhttp), which
// the registry doesn't serve: it traces nothing and passes every request on untouched.
package com.datadog.android.okhttp.trace

import okhttp3.Interceptor
import okhttp3.Response

class TracingInterceptor(val tracedHosts: List<String> = emptyList()) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
