/*
 * Base for interceptors whose failures never reach the caller. intercept runs interceptSafe and,
 * on any Throwable, sends the unmodified original request through the chain once more. If that
 * throws too, it returns a locally built 503 response whose JSON body holds an empty data object.
 * If interceptSafe had already proceeded before failing, the request goes out again.
 */
package kz.zenleria.arbuzkz.core.network.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

abstract class BaseInterceptor : Interceptor {

    @Throws(IOException::class)
    abstract fun interceptSafe(chain: Interceptor.Chain): Response

    override fun intercept(chain: Interceptor.Chain) = try {
        interceptSafe(chain)
    } catch (_: Throwable) {
        getOriginalRequestOrEmpty(chain)
    }

    private fun getOriginalRequestOrEmpty(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request())
    } catch (_: Throwable) {
        createEmptyResponse(chain.request())
    }

    private fun createEmptyResponse(request: Request): Response {
        return Response.Builder().apply {
            request(request)
            protocol(Protocol.HTTP_1_1)
            code(503)
            message("Service Unavailable")
            // trimIndent drops the blank first and last lines and the shared indent of the
            // literal.
            body(
                EMPTY_ZENLERIA_RESPONSE_BODY
                    .trimIndent()
                    .toResponseBody("application/json".toMediaType())
            )
        }.build()
    }


    companion object {
        private const val EMPTY_ZENLERIA_RESPONSE_BODY = """
            {
              "data": {}
            }
        """
    }
}
