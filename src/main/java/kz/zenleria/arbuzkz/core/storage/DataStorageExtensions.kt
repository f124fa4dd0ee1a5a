/*
 * Adapts flows of State values: the map helpers change only the payload of Data and rebuild
 * Initial, Loading and Failure with the same cause, while the on-helpers run a side effect for one
 * state kind and pass every value through unchanged.
 */
package kz.zenleria.arbuzkz.core.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The transform runs lazily, once per Data value the collector receives, and anything it throws
 * reaches the collector instead of becoming a Failure.
 */
fun <T, R : Any> StateFlow<State<T>>.mapData(
    transform: (T) -> R
): Flow<State<out R>> = map { state ->
    when (state) {
        is State.Data -> State.Data(transform(state.data))
        is State.Initial -> State.Initial
        is State.Loading -> State.Loading
        is State.Failure -> State.Failure(state.cause)
    }
}

suspend fun <T, R : Any> StateFlow<State<T>>.mapDataSuspend(
    transform: suspend (T) -> R
): Flow<State<out R>> = map { state ->
    when (state) {
        is State.Data -> State.Data(transform(state.data))
        is State.Initial -> State.Initial
        is State.Loading -> State.Loading
        is State.Failure -> State.Failure(state.cause)
    }
}

/**
 * Each action runs before its value is emitted downstream, so a slow action delays collection.
 */
suspend fun <T : Any> Flow<State<T>>.onData(action: suspend (data: T) -> Unit) =
    onEach { state -> if (state is State.Data) action(state.data) }

suspend fun <T : Any> Flow<State<T>>.onError(action: suspend (throwable: Throwable) -> Unit) =
    onEach { state -> if (state is State.Failure) action(state.cause) }

suspend fun <T : Any> Flow<State<T>>.onInitial(action: suspend () -> Unit) =
    onEach { state -> if (state is State.Initial) action() }

suspend fun <T : Any> Flow<State<T>>.onLoading(action: suspend () -> Unit) =
    onEach { state -> if (state is State.Loading) action() }

fun <T : Any> Flow<State<T>>.onInitial(action: () -> Unit) =
    onEach { state -> if (state is State.Initial) action() }
