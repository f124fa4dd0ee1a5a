/*
 * Gives Compose's updater call an object-style entry point that forwards straight to updaterSet.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Compose's `Updater.set(composer, value, block)` in compiled form, see [updaterSet]. */
object Updater {
    fun <T, V> set(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
}
