/*
 * Forwards updater sets and key-hash updates to their package-level functions, with arguments
 * unchanged.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Compose's `Updater.set` (as `set`/`h`) and the outlined composite-key-hash update, in compiled form. */
object ComposerSetter {
    /**
     * set and h are the same call to updaterSet.
     */
    fun <T, V> set(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
    fun <T, V> h(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
    /**
     * Goes to the package-level applyKeyHash.
     */
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)
}
