/*
 * Exposes two entry points, set and update, that both forward the composer, value and block
 * unchanged to updaterSet.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Compose's `Updater.set`/`Updater.update` in compiled form. */
object ComposeUiSetter {
    fun <T, V> set(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
    fun <T, V> update(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
}
