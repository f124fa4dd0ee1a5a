/*
 * Groups a state snapshot, an optional hint and its job handle.
 */
package unnamed

class SnapshotJob(
    val snapshot: StateSnapshot,
    val hint: SnapshotHint?,
    val job: JobHandle
)
