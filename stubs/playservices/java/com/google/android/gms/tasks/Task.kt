package com.google.android.gms.tasks

/**
 * Stand-in for Play services' `Task` (the registry doesn't serve Play services): a result that is
 * already known, handed to the success or failure listeners at once.
 */
class Task<T> private constructor(private val result: T?, private val failure: Exception?) {

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (failure == null) listener(result as T)
        return this
    }

    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> {
        if (failure != null) listener(failure)
        return this
    }

    val isSuccessful: Boolean get() = failure == null

    companion object {
        fun <T> success(result: T): Task<T> = Task(result, null)
        fun <T> failure(error: Exception): Task<T> = Task(null, error)
    }
}
