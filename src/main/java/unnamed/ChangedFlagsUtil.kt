/*
 * Two names for changedFlags, plus the app typography, read from AppTheme on each call.
 */
package unnamed

/** Compose's `updateChangedFlags` (restart flags), and the app typography. */
object ChangedFlagsUtil {
    fun updateChangedFlags(flags: Int): Int = changedFlags(flags)
    fun update(flags: Int): Int = changedFlags(flags)
    fun typography(): AppTypography = AppTheme.typography
}
