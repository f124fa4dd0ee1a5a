/*
 * Four names for the same policy, and each getter calls structuralEqualityPolicy() anew. Under
 * this policy, writing a value that equals the current one by equals does not count as a change.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's `structuralEqualityPolicy()`, the default policy of `mutableStateOf`. */
object StructuralEqualityPolicy {
    val STRUCTURAL: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
    val DEFAULT: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
    val instance: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
    val k: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
}
