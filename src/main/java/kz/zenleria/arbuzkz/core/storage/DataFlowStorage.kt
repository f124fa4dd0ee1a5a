package kz.zenleria.arbuzkz.core.storage

import kotlinx.coroutines.flow.StateFlow

/**
 * Generic contract that pairs an observable StateFlow of State with setters for loading, data,
 * error and clearing.
 */
interface DataFlowStorage<T> {
    val flow: StateFlow<State<T>>

    fun setLoading()
    fun setData(data: T)
    fun setError(cause: Throwable)
    fun clear()
}
