/*
 * Sealed set of load states: not started, in progress, failed with a cause, or loaded with data.
 */
package kz.zenleria.arbuzkz.core.storage

sealed class State<out T : Any?> {

    object Initial : State<Nothing>()

    object Loading : State<Nothing>()

    data class Failure(
        val cause: Throwable
    ) : State<Nothing>()

    data class Data<T>(val data: T) : State<T>()

}
