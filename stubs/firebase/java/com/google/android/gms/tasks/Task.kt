// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks): an
// already finished task with its result.
package com.google.android.gms.tasks

class Task<T>(val result: T) {
    val isComplete: Boolean get() = true
    val isSuccessful: Boolean get() = true

    /** The task is already finished, so [listener] runs at once. */
    fun addOnCompleteListener(listener: (Task<T>) -> Unit): Task<T> {
        listener(this)
        return this
    }
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result)
}
