/*
 * Forwards the restart flags to changedFlags unchanged.
 */
package unnamed

/** Compose's `updateChangedFlags` (restart flags). */
object ChangedFlags {
    fun update(flags: Int): Int = changedFlags(flags)
}
