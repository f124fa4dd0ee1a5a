/*
 * Accepts a policy of unknown type argument and casts it to the state's type before calling
 * Compose's mutableStateOf.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

/** Compose's `mutableStateOf(value, policy)`. */
object StateFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}
