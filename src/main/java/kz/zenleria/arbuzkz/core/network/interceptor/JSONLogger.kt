/*
 * Logger for OkHttp's HttpLoggingInterceptor that writes nothing anywhere.
 */
package kz.zenleria.arbuzkz.core.network.interceptor

import okhttp3.logging.HttpLoggingInterceptor

class JSONLogger : HttpLoggingInterceptor.Logger {

    // Messages are discarded
    override fun log(message: String) {
    }
}
