/*
 * Runs suspend API calls inside runCatching and passes success or failure to an ApiCallHandler,
 * optionally sending the result, or its data field, through a Mapper2 first. mapException turns a
 * caught throwable into a failed Result holding an app-level error and logs the original.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kz.melvono.core.data.api.ApiData
import kz.melvono.core.data.exceptions.ApiError
import kz.melvono.core.data.exceptions.Throws
import retrofit2.HttpException
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

suspend inline fun <T> executeSafely(handler: ApiCallHandler<T>, apiCall: suspend () -> T): Result<T> {
    return runCatching { apiCall.invoke() }.fold(
        onSuccess = { handler.handleSuccess(it) },
        onFailure = { handler.handleError(it) },
    )
}

// Maps network, parsing and HTTP errors to app-level failures and reports the original error.
fun mapException(throwable: Throwable): Result<Nothing> {
    // Each branch yields a failed Result, because throwing inside runCatching is how the chosen
    // error gets wrapped.
    val mapped = when (throwable) {
        is ConnectException,
        is UnknownHostException,
        is SocketTimeoutException,
            -> runCatching {
            throw Throws.ZenleriaConnectionException
        }

        is JsonDataException -> runCatching {
            throw Throws.ZenleriaJSONException
        }

        is HttpException -> kotlin.run {
            val code = throwable.code()
            val errBodyString = throwable.response()?.errorBody()?.string() ?: ""
            val codeError = ErrorMapper.mapCode(code)
            // A parsed ApiError becomes an ApiException failure, and a null parse result falls
            // back to the code mapping. If parsing throws, getOrDefault returns codeError instead.
            val bodyError = runCatching {
                Moshi.Builder().apply {
                    add(KotlinJsonAdapterFactory())
                }.build().adapter(ApiError::class.java)
                    .fromJson(errBodyString)?.let {
                        runCatching { throw Throws.ApiException(it) }
                    } ?: ErrorMapper.mapCode(code)
            }
            bodyError.getOrDefault(codeError)
        }

        else -> runCatching {
            // Errors that match no branch stay failures that carry the original throwable.
            throw throwable
        }
    }

    // Logging uses the original throwable, not the mapped one.
    Firebase.logErrorSafety(throwable)
    throwable.logError()

    return mapped
}

suspend inline fun <T, DO> executeAndMap(
    handler: ApiCallHandler<T>,
    mapper: Mapper2<DO, T>,
    apiCall: suspend () -> DO,
): Result<T> {
    return runCatching { mapper.map(apiCall.invoke()) }.fold(
        onSuccess = { handler.handleSuccess(it) },
        onFailure = { handler.handleError(it) },
    )
}

suspend inline fun <T, DO> executeAndMapData(
    handler: ApiCallHandler<T>,
    mapper: Mapper2<DO, T>,
    apiCall: suspend () -> ApiData<DO>,
): Result<T> {
    // Only the data field of ApiData reaches the mapper, and an exception from either the call or
    // the mapper goes to handleError.
    return runCatching { mapper.map(apiCall.invoke().data) }.fold(
        onSuccess = { handler.handleSuccess(it) },
        onFailure = { handler.handleError(it) },
    )
}
