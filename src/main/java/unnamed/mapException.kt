/*
 * Turns a failure from a network call into a failed Result that carries the app's exception for
 * that kind of failure; any other throwable is kept unchanged.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import kz.melvono.core.data.exceptions.ApiError
import kz.melvono.core.data.exceptions.Throws
import retrofit2.HttpException

/** Maps an API-call failure: an HTTP error with a readable ApiError body becomes Throws.ApiException, the rest the app's own exceptions. */
fun mapException(throwable: Throwable): Result<Nothing> = Result.failure(
    when (throwable) {
        is HttpException -> runCatching {
            // An empty body, malformed JSON or a JSON null all end in the generic server
            // exception, because getOrNull turns a throw or a null into null.
            val body = throwable.response()?.errorBody()?.string().orEmpty()
            Moshi.Builder().build().adapter(ApiError::class.java).fromJson(body)?.let { Throws.ApiException(it) }
        }.getOrNull() ?: Throws.ZenleriaServerException
        is JsonDataException -> Throws.ZenleriaJSONException
        is IOException -> Throws.ZenleriaConnectionException
        else -> throwable
    }
)
