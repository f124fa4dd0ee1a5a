/*
 * Snapshot record of a list with its size and revision; assign copies all three from another
 * record under the global snapshot lock.
 */
package unnamed

/**
 * Snapshot record of a state list.
 */
class StateListRecord<T> : SnapshotRecord {
    var list: SnapshotList<T>

    var size: Int = 0

    var revision: Int = 0

    constructor(list: SnapshotList<T>) {
        this.list = list
    }

    override fun assign(ob: SnapshotRecord) {
        synchronized(SnapshotGlobals.lock) {
            list = (ob as StateListRecord<T>).list
            size = ob.size
            revision = ob.revision
        }
    }

    override fun create(): SnapshotRecord {
        // The new record shares the list but starts size and revision at 0.
        return StateListRecord(list)
    }
}
