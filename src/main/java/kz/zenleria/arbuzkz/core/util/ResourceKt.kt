/*
 * Converts between Kotlin Result and Resource, wrapping each failure throwable in a new Exception.
 */
@file:JvmName("ResourceKt")

package kz.zenleria.arbuzkz.core.util

fun <T : Any> Result<T>.toResource(): Resource<T> {
    return exceptionOrNull()?.let {
        Resource.Failure(
            Exception(
                it
            )
        )
    } ?: Resource.Success(getOrThrow())
}

fun <T : Any> Resource<T>.toResult(): Result<T> {
    return runCatching {
        // Initial, Loading or Failure makes this cast throw, giving a failed Result.
        this as Resource.Success<T>
    }.map {
        it.data
    }
}
