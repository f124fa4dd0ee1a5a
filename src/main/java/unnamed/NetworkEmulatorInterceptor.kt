/*
 * An OkHttp interceptor that hands every request to the rest of the chain unchanged.
 */
package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** The debug network emulator (bound in networkModule, not added to the client): passes requests on as they are. */
class NetworkEmulatorInterceptor(private val context: Context) : Interceptor {
    /**
     * No header, body or timing is touched, so the response is exactly what the chain returns.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
