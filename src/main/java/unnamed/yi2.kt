/*
 * h passes its composer, value and block unchanged to updaterSet and returns whatever updaterSet
 * returns.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Obfuscated name of Compose's `Updater`: `h(composer, value, block)` is `Updater.set`, see [updaterSet]. */
object yi2 {
    fun <T, V> h(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
}
